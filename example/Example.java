/*
 * Calls each job of the library once, on the stand-in host from stubs/, and prints the result.
 */
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.InMemoryDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.InMemoryFormView;
import kd.bos.form.container.Container;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.tsc.tspr.common.entity.IntvGroupParam;
import kd.tsc.tspr.common.entity.intv.IntvUnifyTimeParam;
import kd.tsc.tspr.common.hire.HireJobOpEnum;
import kd.tsc.tspr.common.hire.HireOpEnum;
import kd.tsc.tspr.common.util.CommonUtils;
import kd.tsc.tspr.common.util.FormShowUtils;
import kd.tsc.tspr.common.util.IntvBatchUtil;

public class Example {

    public static void main(String[] args) {
        // getEnum looks an operation up by its code, and getText().loadKDString() gives its label;
        // that label is the default text, because the ResManager stub loads no language pack.
        System.out.println("HireJobOpEnum tssrm_jobrank_save: " + HireJobOpEnum.getEnum("tssrm_jobrank_save").getText().loadKDString());
        System.out.println("HireOpEnum submiteffect: " + HireOpEnum.getEnum("submiteffect").getText().loadKDString());

        DynamicObject dpt = new DynamicObject();
        dpt.set("name", "Recruiting");
        Map<String, Object> job = new HashMap<>();
        job.put("ispartjob", false);
        job.put("dpt", dpt);
        Map<String, Object> user = new HashMap<>();
        user.put("entryentity", Collections.singletonList(job));
        // The user map has the shape getUserMainOrgName reads: an entryentity list of jobs, each
        // with ispartjob and a dpt object that carries a name. The tests take the first job that
        // is not part-time, so this prints "Recruiting".
        UserServiceHelper.addUser(1L, user);
        System.out.println("getUserMainOrgName: " + CommonUtils.getUserMainOrgName(1L));

        // closeIO takes Closeables; this lambda only prints, so "closed" appears when closeIO
        // closes it.
        CommonUtils.closeIO(() -> System.out.println("closeIO: closed"));
        // The tests give "a,b..." for this input: the text is cut back to a whole item before a
        // comma and marked with "...".
        System.out.println("subStrBySize: " + CommonUtils.subStrBySize("a,b,c,d", 4));
        // copyList returns a new list with the same elements, so this prints [x, y].
        System.out.println("copyList: " + CommonUtils.copyList(Arrays.asList("x", "y")));

        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.DECEMBER, 24, 9, 0, 0);
        // Calendar.set keeps the milliseconds of the current time, so clearing them makes nine
        // fall exactly on nine o'clock.
        calendar.set(Calendar.MILLISECOND, 0);
        Date nine = calendar.getTime();
        // getBeginDate gives midnight of the same day, and getEndDate gives the last millisecond
        // before the next midnight.
        System.out.println("getBeginDate / getEndDate: " + CommonUtils.getBeginDate(nine) + " / " + CommonUtils.getEndDate(nine));
        // One millisecond past the end of the day is midnight of the next day.
        Date nextDay = new Date(CommonUtils.getEndDate(nine).getTime() + 1);
        // Both methods compare days and ignore times. The next day is not on or before today, so
        // equalLessDate gives false, while dateAfter gives true.
        System.out.println("equalLessDate / dateAfter (next day vs today): " + CommonUtils.equalLessDate(nextDay, nine) + " / " + CommonUtils.dateAfter(nextDay, nine));

        InMemoryFormView view = new InMemoryFormView();
        Map<String, String> params = Collections.singletonMap("id", "42");
        // With a null map, the tests see two client actions queued: setSlideBillFormId, then
        // showSlideBill with the form id. The print shows what this call, made with params,
        // queues.
        FormShowUtils.showSlideBill(view, "tspr_slide", params);
        System.out.println("showSlideBill: " + view.getClientActions());
        // showViewBill opens the form as a modal. For non-empty params it also stores them in the
        // distributed cache, under keys built from the session id.
        FormShowUtils.showViewBill(view, "tspr_view", params);
        FormShowParameter shown = view.getShownForms().get(0);
        System.out.println("showViewBill: " + shown.getFormId() + " " + shown.getOpenStyle().getShowType());
        Container container = new Container("flexpanelap");
        // Embeds tspr_answer in a flex panel keyed intvflex inside the container. The tests show
        // the form opened InContainer with that target key, with index and group as custom params.
        FormShowParameter embedded = FormShowUtils.setFlexFormShowInteRverAnswer(container, "intvflex", "tspr_answer", 2, "group1");
        System.out.println("setFlexFormShowInteRverAnswer: " + embedded.getOpenStyle().getShowType() + " in " + embedded.getOpenStyle().getTargetKey()
                + " " + embedded.getCustomParams() + ", panel controls " + container.getControls().size());

        DynamicObject settings = new DynamicObject();
        // The row's interview time comes from the groupDate argument of assignData, not from this
        // Date setting.
        settings.set(IntvBatchUtil.UNIFYINTVTIME, nine);
        settings.set(IntvBatchUtil.UNIFYDURATION, 60);
        // The break runs from 43200 to 46800 seconds of the day, that is from 12:00 to 13:00.
        settings.set(IntvBatchUtil.HALFBEGINTIME, 43200);
        settings.set(IntvBatchUtil.HALFENDTIME, 46800);
        settings.set(IntvBatchUtil.UNIFYINTERVIEWROOM, "Room 3");
        settings.set(IntvBatchUtil.UNIFYINTVER, new DynamicObjectCollection());
        InMemoryDataModel model = new InMemoryDataModel();
        // Fills row 0 of the model. The duration is stored as the text "60", and the interview
        // time is written only because the duration is not zero.
        IntvBatchUtil.assignData(model, settings, 0, new IntvGroupParam(), nine);
        System.out.println("assignData: room " + model.getValue(IntvBatchUtil.INTERVIEWROOM, 0) + ", duration " + model.getValue(IntvBatchUtil.GROUPDURATION, 0));

        // A batch's settings give the daily start as seconds of the day.
        settings.set(IntvBatchUtil.UNIFYINTVTIME, 32400);
        IntvGroupParam groupParam = new IntvGroupParam();
        StringBuilder rounds = new StringBuilder();
        for (int index = 0; index < 4; index++) {
            DynamicObject group = new DynamicObject();
            // Each call gets the day's midnight and the round index, and all calls share
            // groupParam, which counts the rounds placed before the break. With a 9:00 start and
            // 60 minutes, this prints 32400-36000 36000-39600 39600-43200 46800-50400: the fourth
            // round skips the break from 12:00 to 13:00.
            IntvBatchUtil.assignFatherData(group, settings, CommonUtils.getBeginDate(nine), index, groupParam);
            rounds.append(group.getInt(IntvBatchUtil.INTVSTARTTIME)).append('-').append(group.getInt(IntvBatchUtil.INTVENDTIME)).append(' ');
        }
        System.out.println("assignFatherData (seconds of day): " + rounds.toString().trim());
        IntvGroupParam intvGroupParam = new IntvGroupParam();
        StringBuilder starts = new StringBuilder();
        for (int index = 0; index < 4; index++) {
            // The same placement on Dates, with the duration already given in seconds: 9:00,
            // 10:00, 11:00, then 13:00.
            starts.append(IntvBatchUtil.getGroupIntvDate(nine, 3600, 43200, 46800, index, intvGroupParam)).append("; ");
        }
        System.out.println("getGroupIntvDate rounds 0-3: " + starts);

        // The child view has a parent because, when no time is left, the tip is shown on the
        // parent and sent to it.
        InMemoryFormView child = new InMemoryFormView(new InMemoryFormView());
        // A start of 11:30 plus 60 minutes would end inside the break. By the tests the round then
        // starts at the break's end, here 13:00.
        LocalDateTime moved = IntvBatchUtil.getGroupDate(LocalDateTime.of(2026, 12, 24, 11, 30), 60, 43200, 46800, new IntvUnifyTimeParam(child));
        System.out.println("getGroupDate 11:30 + 60 min: " + moved);
        // By the tests the answer is false whenever the assign-data flag is passed.
        System.out.println("isNameAndClick intver / with flag: " + IntvBatchUtil.isNameAndClick("intver", null)
                + " / " + IntvBatchUtil.isNameAndClick("intver", IntvBatchUtil.CLICK_BUTTON_ASSIGN_DATA_FLAG));
    }
}
