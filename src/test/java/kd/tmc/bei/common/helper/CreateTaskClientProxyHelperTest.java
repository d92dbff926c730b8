/*
 * Checks CreateTaskClientProxyHelper.startQueryTaskByQueryType, which dispatches a realtime
 * background job for a query type and registers a progress form for that job. The page opened
 * before each test supplies the user, language, page ids and orgid that must reach the job and its
 * form. start counts the scheduled tasks before and after the call, so each call must add exactly
 * one task, and it returns the new task.
 */
package kd.tmc.bei.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.lang.Lang;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.JobType;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.form.BackgroundTaskSubscriber;
import kd.bos.schedule.form.JobFormInfo;
import kd.bos.schedule.form.TaskClientProxy;
import kd.bos.servicehelper.schedule.ScheduleServiceHelper;
import kd.tmc.bei.common.TestPlatform;

class CreateTaskClientProxyHelperTest {

    /**
     * Package prefix of the task and click classes; each row of the table at 694 gives the rest of
     * the class name.
     */
    private static final String TASK = "kd.tmc.bei.business.task.";

    private IFormView view;

    @BeforeEach
    void openPage() {
        // User 7 and en_US are set on the request context; the job must carry them as its run-by
        // user and language (705, 706).
        TestPlatform.login(7L);
        RequestContext.get().setLang(Lang.en_US);
        FormShowParameter page = new FormShowParameter();
        page.setParentPageId("parentpage");
        page.setRootPageId("rootpage");
        // The orgid custom parameter of the page must reach the progress form's params (718).
        page.setCustomParam("orgid", 3L);
        view = new IFormView.Plain(page);
    }

    private TaskInfo start(String queryType, boolean isNeedParent) {
        // Counting first means tasks left by earlier tests do not matter; the new task is read at
        // index before, which relies on the scheduler listing tasks in dispatch order.
        int before = ScheduleServiceHelper.getTasks().size();
        Map<String, Object> params = new HashMap<>();
        params.put("accountIds", List.of(11L));
        CreateTaskClientProxyHelper.startQueryTaskByQueryType(params, view, new LocaleString("query"), queryType, isNeedParent);
        List<TaskInfo> tasks = ScheduleServiceHelper.getTasks();
        assertEquals(before + 1, tasks.size());
        return tasks.get(before);
    }

    @Test
    void eachQueryTypeDispatchesItsTaskWithAProgressFormOnTheParentPage() throws Exception {
        // Each row holds the query type, the task class and the progress click class, the last two
        // without the common prefix.
        String[][] types = {
            {"transdetail", "transdetail.QueryTransDetailTask", "transdetail.QueryTransDetailProgressClick"},
            {"balance", "balance.QueryBalanceTask", "balance.QuerybalanceProgressClick"},
            {"receipt", "receipt.QueryReceiptTask", "receipt.QueryReceiptProgressClick"},
            {"online", "online.OnlineQueryTask", "online.OnlineQueryProgressClick"}};
        for (String[] type : types) {
            TaskInfo task = start(type[0], true);
            JobInfo job = task.getJobInfo();
            assertEquals(JobType.REALTIME, job.getJobType());
            assertEquals(TASK + type[1], job.getTaskClassname());
            assertEquals("bei", job.getAppId());
            assertEquals(7L, job.getRunByUserId());
            assertEquals(Lang.en_US, job.getRunByLang());
            assertEquals("query", job.getlName().getLocaleValue());
            assertEquals(List.of(11L), job.getParams().get("accountIds"));
            // The job params carry the request context as JSON text, in which the user id is the
            // string "7".
            assertEquals("7", JSON.parseObject((String) job.getParams().get("RequestContext")).getString("userId"));

            TaskClientProxy.Task registered = TaskClientProxy.getTask(task.getId());
            assertSame(view, registered.view());
            JobFormInfo form = registered.formInfo();
            assertSame(job, form.getJobInfo());
            assertEquals(600, form.getTimeout());
            // With isNeedParent true, the form goes on the page's parent page, not on the page
            // itself.
            assertEquals("parentpage", form.getParentPageId());
            assertEquals("rootpage", form.getRootPageId());
            assertEquals(3L, form.getParams().get("orgid"));
            assertEquals(TASK + type[2], form.getClickClassName());
            assertEquals("kd.tmc.fbp.common.progress.TmcProgressCallBack", form.getCloseCallBack().getClassName());
            assertEquals("background_actionid", form.getCloseCallBack().getActionId());
            // The task must also be followed by BackgroundTaskSubscriber; get waits up to five
            // seconds for it and fails on timeout.
            assertSame(task, BackgroundTaskSubscriber.getFollowed(task.getId()).get(5, TimeUnit.SECONDS));
        }
    }

    @Test
    void withoutParentTheProgressFormIsOnThePageItselfAndAnUnknownTypeStartsNothing() {
        TaskInfo task = start("balance", false);
        // With isNeedParent false, the form's parent page id is the view's own page id.
        assertEquals(view.getFormShowParameter().getPageId(), TaskClientProxy.getTask(task.getId()).formInfo().getParentPageId());

        int before = ScheduleServiceHelper.getTasks().size();
        // "payment" is not a known query type, so nothing is scheduled and no exception is thrown.
        CreateTaskClientProxyHelper.startQueryTaskByQueryType(new HashMap<>(), view, new LocaleString("query"), "payment", true);
        assertEquals(before, ScheduleServiceHelper.getTasks().size());
    }
}
