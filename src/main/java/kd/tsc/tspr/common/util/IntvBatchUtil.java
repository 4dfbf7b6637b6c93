/*
 * Supports batch interview scheduling. assignData copies unified settings such as interviewers,
 * files, location, room, time and duration into one row of the form model. Round start times are
 * computed so that rounds skip a daily break window between halfBegin and halfEnd, given in
 * seconds of the day. IntvGroupParam's Y counter is shared state: it counts the rounds placed
 * before the break, and later calls use it to place rounds after the break. For this reason rounds
 * must be computed in increasing index order with the same IntvGroupParam. isNameAndClick lets
 * change handlers tell a field edit apart from a batch assignment.
 */
package kd.tsc.tspr.common.util;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IFormView;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.tsc.tspr.common.entity.IntvFatherParam;
import kd.tsc.tspr.common.entity.IntvGroupParam;
import kd.tsc.tspr.common.entity.intv.IntvUnifyTimeParam;
import kd.tsc.tsrbd.common.utils.DateUtils;

public class IntvBatchUtil {

    /**
     * Field keys: the unify* names are read from the settings object, and the others name fields
     * written on each row.
     */
    public static final String UNIFYINTVTIME = "unifyintvtime";
    public static final String UNIFYDURATION = "unifyduration";
    public static final String HALFTIME = "halftime";
    public static final String HALFBEGINTIME = "halfbegintime";
    public static final String HALFENDTIME = "halfendtime";
    public static final String UNIFYINTVER = "unifyintver";
    public static final String UNIFYADMINDIVISIONID = "unifyadmindivisionid";
    public static final String UNIFYINTERVIEWADDRESS = "unifyinterviewaddress";
    public static final String UNIFYINTERVIEWROOM = "unifyinterviewroom";
    public static final String ADMINDIVISIONFIELD = "admindivision";
    public static final String INTERVIEWADDRESS = "interviewlocation";
    public static final String INTERVIEWROOM = "interviewroom";
    /**
     * Converts durations entered in minutes into the seconds used by all time-of-day arithmetic
     * here.
     */
    public static final int SECONDS_PER_MINUTE = 60;
    public static final String INTVDATETIME = "intvdatetime";
    public static final String INTVSTARTTIME = "intvstarttime";
    public static final String INTVENDTIME = "intvendtime";
    public static final String GROUPDURATION = "groupduration";
    public static final String GROUPNAME = "groupname";
    public static final String USERNAME = "username";
    public static final String CLICK_BUTTON_ASSIGN_DATA_FLAG = "clickButtonAssignDataFlag";

    /**
     * 评委统一面试官，统一面试地点,统一房间信息
     */
    public static void assignData(IDataModel model, DynamicObject dynamicObject, int index, IntvGroupParam intvGroupParam, Date groupTrueDate) {

        // 面试官是否存在统一
        if (!HRObjectUtils.isEmpty(dynamicObject.getDynamicObjectCollection(UNIFYINTVER))) {
            // Each unified value is written to row index only when present, so empty settings
            // leave that row's existing values untouched.
            model.setValue("intver", dynamicObject.getDynamicObjectCollection(UNIFYINTVER), index);
        }
        // 评委附件是否存在统一
        if(!HRObjectUtils.isEmpty(dynamicObject.getDynamicObjectCollection("unifyintverfile"))) {
            // Interviewer files follow the same rule: copied only when the unified collection is
            // non-empty.
            model.setValue("intverfile", dynamicObject.getDynamicObjectCollection("unifyintverfile"), index);
        }
        // 地址 统一
        if (HRStringUtils.isNotEmpty(dynamicObject.getString(UNIFYADMINDIVISIONID))) {
            // 评委面试地点
            model.setValue(ADMINDIVISIONFIELD, dynamicObject.getString(UNIFYADMINDIVISIONID), index);
        }
        // 面试地点 统一
        if (HRStringUtils.isNotEmpty(dynamicObject.getString(UNIFYINTERVIEWADDRESS))) {
            // 面试地点
            model.setValue(INTERVIEWADDRESS, dynamicObject.getString(UNIFYINTERVIEWADDRESS), index);
        }
        // 面试房间 统一
        if (HRStringUtils.isNotEmpty(dynamicObject.getString(UNIFYINTERVIEWROOM))) {
            // 面试房间
            model.setValue(INTERVIEWROOM, dynamicObject.getString(UNIFYINTERVIEWROOM), index);
        }
        // 面试时间 统一
        if (!HRObjectUtils.isEmpty(dynamicObject.getDate(UNIFYINTVTIME)) && !HRObjectUtils.isEmpty(dynamicObject.getInt(UNIFYDURATION))) {
            // 本轮面试时间
            model.setValue(INTVDATETIME, groupTrueDate, index);
        }
        // 时长是否为空，不为空则赋值
        if (HRStringUtils.isNotEmpty(dynamicObject.getString(UNIFYDURATION))) {
            // 面试时长
            model.setValue(GROUPDURATION, dynamicObject.getString(UNIFYDURATION), index);
        }
    }

    /**
     * 获取此轮面试时间
     */
    public static LocalDateTime getGroupDate(LocalDateTime currBeginTime,
    int duration, int halfBegin, int halfEnd, IntvUnifyTimeParam intvUnifyTimeParam) {
        // A null start time returns null without touching the notification flag.
        if (Objects.isNull(currBeginTime)) {
            return null;
        }
        // 面试时长-》秒
        int durationSeconds = duration * SECONDS_PER_MINUTE;
        // 每天能安排面试的时间(秒)：一天秒数减去中午休息时间
        int halfSeconds = 86400 - (halfEnd - halfBegin);
        // 可安排时间小于面试时长
        if (halfSeconds < durationSeconds) {
            // When the time outside the break is shorter than one interview, the start cannot be
            // moved. The tip is shown on the parent view only once per IntvUnifyTimeParam, guarded
            // by the noArrange flag, and the start is returned unchanged. For example, with a
            // break of 5400 s the available time is 81000 s, so this case applies only to
            // durations over 1350 minutes.
            boolean noArrange = intvUnifyTimeParam.isNoArrange();
            if (!noArrange) {
                IFormView view = intvUnifyTimeParam.getView();
                IFormView mainView = intvUnifyTimeParam.getView().getParentView();
                mainView.showTipNotification(ResManager.loadKDString("无可安排面试时间，面试开始时间统一设置为", "IntvBatchUtil_0", "tsc-tspr-common") + currBeginTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                view.sendFormAction(mainView);
                intvUnifyTimeParam.setNoArrange(true);
            }
            return currBeginTime;
        }
        // 开始时间+面试时长
        LocalDateTime plusDurationTime = currBeginTime.plusMinutes(duration);
        // 将当前开始时间以及+上面试时长，转成秒数比较
        int beginSeconds = DateUtils.getSecondsOfDay(currBeginTime);
        // Any overlap between the interview and the break moves the start to midnight plus
        // halfEnd. For example, a start at 11:30 (41400 s) with 60 minutes ends at 45000 s, which
        // passes halfBegin 43200, so the start becomes 13:30 when halfEnd is 48600.
        int endSeconds = DateUtils.getSecondsOfDay(plusDurationTime);
        // 结束时间位于免排时间段内||开始时间排除在内||免排内含有->结束时间||免休息段占了开始时间
        if (endSeconds > halfBegin && endSeconds < halfEnd || beginSeconds < halfEnd && beginSeconds > halfBegin
                || halfBegin > beginSeconds && halfBegin < endSeconds
                || halfEnd > beginSeconds && halfEnd < endSeconds) {
            // 当前天，时，分，秒清理，再加偏移时长
            currBeginTime = currBeginTime.withMinute(0)
                    .withSecond(0)
                    .withHour(0)
                    .plusSeconds(halfEnd);
        }
        // A start that does not overlap the break is returned as given.
        return currBeginTime;
    }

    /**
     * 获取轮次开始时间、结束时间
     *
     * @param newGroup           面试组信息
     * @param dynamicObject      设置页面信息
     * @param groupBeginDate     开始日期
     * @param index              次数
     * @param intvGroupParam 实体类
     */
    public static void assignFatherData(DynamicObject newGroup, DynamicObject dynamicObject, Date groupBeginDate, int index, IntvGroupParam intvGroupParam) {
        // unifyintvtime is read as the daily start in seconds, and the duration is converted from
        // minutes to seconds before the round is placed.
        IntvFatherParam intvFatherParam = getIntvFatherParam(groupBeginDate
                , dynamicObject.getInt(UNIFYINTVTIME), dynamicObject.getInt(UNIFYDURATION) * SECONDS_PER_MINUTE
                , dynamicObject.getInt(HALFBEGINTIME), dynamicObject.getInt(HALFENDTIME)
                , index,intvGroupParam);
        // Writes the date, plus the start and end as seconds of the day, onto the new group.
        newGroup.set("intvdate", intvFatherParam.getfIntvdate());
        newGroup.set(INTVSTARTTIME, intvFatherParam.getfIntvStartTime());
        newGroup.set(INTVENDTIME, intvFatherParam.getfIntvEndTime());
    }

    /**
     * 获取评委的面试时间
     *
     * @param intvDate           第一轮面试时间
     * @param unifyDuration      面试时长统一-》秒
     * @param halfBeginTime      用餐时间开始-》秒
     * @param halfEndTime        用餐时剑结束-》秒
     * @param xNum               x
     * @param intvGroupParam 实体类
     * @return java.util.Date
     */
    public static Date getGroupIntvDate(Date intvDate, int unifyDuration, int halfBeginTime, int halfEndTime, int xNum, IntvGroupParam intvGroupParam) {
        // diffDateNum is the number of seconds from the start of intvDate's day, as returned by
        // CommonUtils.getBeginDate, to intvDate, and startSeconds is the candidate start of round
        // xNum.
        Date startDate = CommonUtils.getBeginDate(intvDate);
        // 该日期距当前0点(开始日期)相差的秒数
        int diffDateNum = Math.toIntExact((intvDate.getTime() - startDate.getTime()) / 1000);
        // 第i轮面试，面试开始时间(秒) 获取第i场面试开始时间+面试时长
        int startSeconds = diffDateNum + (unifyDuration * xNum);
        // y=已经排完的面试次数
        int yNum = intvGroupParam.getY();
        // j=排完一场面试，加上用餐时间段的第一场面试
        int jNum = halfEndTime + unifyDuration * (xNum - yNum);
        // (diffDateNum + unifyDuration) 未到免排结束时间,并且下一场结束时间超过免排开始时间
        if (diffDateNum + unifyDuration < halfEndTime && startSeconds + unifyDuration > halfBeginTime) {
            // 天数起始时间+ 面试开始秒数
            return HRDateTimeUtils.addSecond(startDate, jNum);
        } else {
            // y+1
            yNum = yNum + 1;
            // Y grows only when a round is placed at its plain offset. For example, take a start
            // at 09:00, 3600 s rounds and a break from 43200 to 46800. At x=2 the round is placed
            // at 11:00 and y becomes 3. At x=3, startSeconds 43200 plus 3600 passes halfBegin, so
            // the round goes to halfEnd + 3600*(3-3), which is 13:00.
            intvGroupParam.setY(yNum);
            // The round is placed at its plain offset, unaffected by the break.
            return HRDateTimeUtils.addSecond(startDate, startSeconds);
        }
    }

    /**
     * @param intvDate       第一轮面试时间
     * @param dayBeginTime   每天面试开始时间
     * @param unifyDuration    面试时长(秒)
     * @param halfBeginTime  用餐时间开始-》秒
     * @param halfEndTime    用餐时间结束-》秒
     * @param xNum           循环次数
     * @param intvGroupParam 实体类
     */
    private static IntvFatherParam getIntvFatherParam(Date intvDate, int dayBeginTime, int unifyDuration, int halfBeginTime, int halfEndTime, int xNum, IntvGroupParam intvGroupParam) {
        // 获取当前轮次面试开始=>统一开始时间+面试时长*第几轮循环次数
        int startSeconds = dayBeginTime + unifyDuration * xNum;
        // y=已经排完的面试次数
        int yNum = intvGroupParam.getY();
        // j=排完一场面试，加上用餐时间段的第一场面试
        int jNum = halfEndTime + unifyDuration * (xNum - yNum);
        // (startSeconds + unifyDuration) 未到免排开始时间
        if ((startSeconds + unifyDuration) <= halfBeginTime) {
            // A round that ends at or before the break counts toward Y. Take a daily start of
            // 32400 s, 3600 s rounds and a break from 43200 to 46800. Rounds x=0 to x=2 go to
            // 09:00, 10:00 and 11:00, and y becomes 3. At x=3, 43200+3600 passes 43200, so jNum is
            // 46800 and the round starts at 13:00. At x=4 it starts at 14:00.
            yNum = yNum + 1;
            intvGroupParam.setY(yNum);
            // 面试开始=统一开始+次数*轮次(次数)
            Date date = HRDateTimeUtils.addSecond(intvDate, startSeconds);
            // Before-break rounds start at the group date plus the plain offset.
            return getIntvFatherParam(intvDate, unifyDuration, date);
        } else {
            // 天数起始时间+(这场面试，平铺+加用餐时间段的第一场面试)的秒数
            Date date = HRDateTimeUtils.addSecond(intvDate, jNum);
            // After-break rounds are packed from halfEnd using xNum minus the rounds already
            // placed before the break.
            return getIntvFatherParam(intvDate, unifyDuration, date);
        }
    }

    /**
     * @param intvDate         每场面试时间
     * @param unifyDuration    面试时长(秒)
     * @param date             开始时间
     * @desc 获取此轮面试的，开始时间、结束时间
     */
    private static IntvFatherParam getIntvFatherParam(Date intvDate, int unifyDuration, Date date) {
        // Converts with the system default zone and keeps only the time of day. The end is start
        // plus duration and is not wrapped at midnight.
        LocalDateTime startDateTime = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
        LocalTime startTime = LocalTime.from(startDateTime);
        int fIntvStartTime = startTime.toSecondOfDay();
        int fIntvEndTime = startTime.toSecondOfDay() + unifyDuration;
        return new IntvFatherParam(intvDate, fIntvStartTime, fIntvEndTime);
    }

    /**
     * 判断指定的属性是否被批量赋值
     */
    public static boolean isNameAndClick(String name, String clickButtonAssignDataFlag) {
        // True only when the click flag is empty and the field is one of the six row fields that
        // assignData fills in.
        return HRStringUtils.isEmpty(clickButtonAssignDataFlag) && (name.equals("intver")
                || name.equals(ADMINDIVISIONFIELD) || name.equals(INTERVIEWADDRESS) || name.equals(INTERVIEWROOM)
                || name.equals(INTVDATETIME) || name.equals(GROUPDURATION));
    }
}
