/*
 * Stateless static helpers with no shared state apart from the logger. They cover: the department
 * name of a user's main job, closing several closables while logging failures, trimming
 * comma-separated text at a comma with an ellipsis, making a shallow list copy, the start or end
 * of a calendar day, and date comparisons by day.
 */
package kd.tsc.tspr.common.util;

import com.google.common.collect.Lists;

import java.io.Closeable;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;

public final class CommonUtils {

    private static final Log logger = LogFactory.getLog(CommonUtils.class);

    private CommonUtils() {
    }

    /**
     * 获取用户主职部门名称
     *
     * @param userId 用户id
     * @return java.lang.String
     */
    public static String getUserMainOrgName(Long userId) {
        // 获取用户信息
        List<Map<String, Object>> userDatas = UserServiceHelper.get(Collections.singletonList(userId));
        // A user that cannot be found, or a user with no job entries, yields an empty string
        // instead of null.
        if (CollectionUtils.isEmpty(userDatas)) {
            return "";
        }
        // Only the first returned user map is read, since the lookup is made for a single id.
        Map<String, Object> user = userDatas.get(0);
        List<Map<String, Object>> jobList = (List<Map<String, Object>>) user.get("entryentity");
        if (CollectionUtils.isEmpty(jobList)) {
            return "";
        }
        // Returns the department name of the first entry whose ispartjob is false; when every
        // entry is part-time the loop ends and the empty string is returned.
        for (Map<String, Object> job : jobList) {
            // 非兼职
            Boolean ispartjob = (Boolean) job.get("ispartjob");
            if (!ispartjob) {
                DynamicObject dpt = (DynamicObject) job.get("dpt");
                return dpt.getString("name");
            }
        }
        return "";
    }


    /**
     * 关闭IO流
     *
     * @param ioList 参数
     */
    public static void closeIO(Closeable... ioList) {

        // Null entries are skipped, and an IOException is only logged, so the remaining closables
        // are still closed.
        for (Closeable io : ioList) {
            if (null != io) {
                try {
                    io.close();
                } catch (IOException e) {
                    logger.error(e);
                }
            }
        }
    }

    /**
     * 传入字符串,以及允许的字符长度，拼接"..."返回
     *
     * @param source   string
     * @param maxNum size
     * @return java.lang.String
     */
    public static String subStrBySize(String source, int maxNum) {

        // Null or empty input short-circuits to an empty string.
        if (HRStringUtils.isEmpty(source)) {
            return "";
        }
        // 总长度
        int totalSize = source.length();
        String ellipsis = "...";
        // 最大下标范围之内的字符串
        String subStr = source.substring(0, Math.min(totalSize, maxNum));

        // 先判断，传入的字符串长度(符合长度)有没有超过允许展示的最大长度(maxNum)
        String result;
        // Over the limit, the cut lands on a comma: for "a,b,c,d" and maxNum 3 the character at
        // index 3 is a comma, giving "a,b..."; with maxNum 4 the prefix "a,b," is cut at its last
        // comma, again "a,b...". A prefix with no comma is cut at maxNum, so "abcdef" with maxNum 3
        // gives "abc...". Within the limit, the whole text minus its last character is returned,
        // so "a,b," becomes "a,b".
        if (totalSize > maxNum) {
            // 在判断maxNum下标是不是 ，
            boolean commaAtMaxNum = ",".equals(String.valueOf(source.charAt(maxNum)));
            if (commaAtMaxNum) {
                // 直接返回
                result = subStr + ellipsis;
            } else {
                // 否,获取最大长度下标的字符串，再从该字符串下标，满足不是"，"
                result = source.substring(0, subStr.contains(",") ? subStr.lastIndexOf(",") : maxNum) + ellipsis;
            }

        } else {
            // 等于最大下标长度，返回全部，除最后一个下标元素
            result = source.substring(0, totalSize - 1);
        }
        return result;

    }

    /**
     * 将传入的集合浅拷贝
     *
     * @param srcList 拷贝源集合
     * @return java.util.List<T>
     */
    public static <T> List<T> copyList(List<T> srcList) {

        // 判断入参，入参为空则返回空集合
        if (CollectionUtils.isEmpty(srcList)) {
            // Null or empty input yields a new, mutable, empty list rather than the source.
            return Lists.newArrayListWithExpectedSize(1);
        }

        List<T> copyList = Lists.newArrayListWithExpectedSize(srcList.size());
        // 入参集合不为空，先填充等长的空元素，再拷贝
        CollectionUtils.addAll(copyList, new Object[srcList.size()]);
        // Copies element references only, so the lists share their element objects.
        Collections.copy(copyList, srcList);
        return copyList;
    }

    /**
     * 获取当前时间起始时间
     */
    public static Date getBeginDate(Date date) {
        // Uses the default time zone and locale, so midnight is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 获取当前时间结束时间
     */
    public static Date getEndDate(Date date) {
        // Sets the last millisecond of the same local day, 23:59:59.999.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * Both dates are truncated to the day before comparing, so 10:00 and 09:00 on the same day
     * compare equal; the result is true unless startDate falls on a later day.
     */
    public static boolean equalLessDate(Date startDate,Date endDate){
        int compareNum = DateUtils.truncatedCompareTo(startDate, endDate, Calendar.DAY_OF_MONTH);
        if (compareNum == 0) {
            return true;
        } else if (compareNum > 0) {
            return false;
        }
        return true;
    }

    /**
     * True only when startDate's day is strictly after endDate's day; same-day times always give
     * false.
     */
    public static boolean dateAfter(Date startDate,Date endDate){
        int compareNum = DateUtils.truncatedCompareTo(startDate, endDate, Calendar.DAY_OF_MONTH);
        if (compareNum > 0) {
            return true;
        }
        return false;
    }
}
