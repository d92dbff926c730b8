/*
 * Starts a real-time background job for one of four bank query kinds and attaches a progress bar
 * to the calling page. startQueryTaskByQueryType maps the query type to a task class and a
 * progress-click class, then hands off to startQueryTask. That method fills a JobInfo and a
 * JobFormInfo, dispatches the job, registers it with TaskClientProxy and starts a one-off monitor.
 * The caller's params map is changed in place, because the serialized request context is added to
 * it.
 */
package kd.tmc.bei.common.helper;

import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.CloseCallBack;
import kd.bos.form.IFormView;
import kd.bos.lang.Lang;
import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.JobType;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.schedule.form.BackgroundTaskSubscriber;
import kd.bos.schedule.form.JobFormInfo;
import kd.bos.schedule.form.TaskClientProxy;
import kd.bos.servicehelper.schedule.ScheduleServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.tmc.fbp.common.enums.TmcAppEnum;

/**
 * 任务类型帮助类
 */
public class CreateTaskClientProxyHelper {

    /**
     * 根据业务类型，构造创建任务的各项参数
     * @param params
     * @param view 前端视图
     * @param taskName 任务的名字
     * @param queryType 任务的业务类型
     * @param isNeedParent 是否需要parent页面，true：parentPageId为当前页面的parentPageId,false：parentPageId为当前页面id
     */
    public static void startQueryTaskByQueryType(Map<String, Object> params, IFormView view, LocaleString taskName, String queryType,
                                                 boolean isNeedParent) {
        // These empty defaults are never dispatched, because an unmatched type returns before
        // startQueryTask.
        String taskClassname = "";
        String clickClassName = "";
        switch (queryType) {
            case "transdetail":
                // 交易明细查询
                taskClassname = "kd.tmc.bei.business.task.transdetail.QueryTransDetailTask";
                clickClassName = "kd.tmc.bei.business.task.transdetail.QueryTransDetailProgressClick";
                break;
            case "balance":
                // 余额查询
                taskClassname = "kd.tmc.bei.business.task.balance.QueryBalanceTask";
                clickClassName = "kd.tmc.bei.business.task.balance.QuerybalanceProgressClick";
                break;
            case "receipt":
                // 电子回单查询
                taskClassname = "kd.tmc.bei.business.task.receipt.QueryReceiptTask";
                clickClassName = "kd.tmc.bei.business.task.receipt.QueryReceiptProgressClick";
                break;
            case "online":
                // 联机交易查询
                taskClassname = "kd.tmc.bei.business.task.online.OnlineQueryTask";
                clickClassName = "kd.tmc.bei.business.task.online.OnlineQueryProgressClick";
                break;
            default:
                // An unknown query type starts nothing and reports nothing. A null queryType makes
                // the string switch throw NullPointerException.
                return;
        }
        startQueryTask(params, view, taskName, taskClassname, clickClassName, isNeedParent);
    }

    /**
     * 开启任务查询，支持交易明细、银行账户余额、电子回单、联机交易查询四种任务的启动
     *
     * @param params
     * @param view
     * @param taskName 任务的名字
     * @param taskClassname 任务的实现类
     * @param clickClassName 进度条上点击事件的实现类
     * @param isNeedParent 是否需要parent页面，true：parentPageId为当前页面的parentPageId,false：parentPageId为当前页面id
     */
    private static void startQueryTask(Map<String, Object> params, IFormView view, LocaleString taskName, String taskClassname, String clickClassName,
                                       boolean isNeedParent) {
        //JobInfo写入后台任务实例相关信息
        JobInfo jobInfo = new JobInfo();
        //任务名称
        jobInfo.setlName(taskName);
        /* CRON: 定时任务
         * SIMPLE：定时任务（简单）
         * REALTIME：即时任务
         */
        jobInfo.setJobType(JobType.REALTIME);
        //语言
        jobInfo.setRunByLang(Lang.get());
        //当前操作人
        jobInfo.setRunByUserId(RequestContext.get().getCurrUserId());
        //所属应用
        jobInfo.setAppId(TmcAppEnum.BEI.getValue());
        //任务实现类
        jobInfo.setTaskClassname(taskClassname);
        //设置请求信息
        params.put("RequestContext", SerializationUtils.toJsonString(RequestContext.get()));
        // The same map object becomes the job params, so the job carries the caller's request
        // context as JSON, and the caller sees the added "RequestContext" key too.
        jobInfo.setParams(params);
        //JobFormInfo写入进度条显示相关信息
        JobFormInfo jobFormInfo = new JobFormInfo(jobInfo);
        // Sets the timeout value of 600 that the progress form uses for this job.
        jobFormInfo.setTimeout(600);
        //父页面ID
        if (isNeedParent) {
            // The page that hosts the progress bar depends on isNeedParent. True links it to the
            // current page's parent, and false links it to the current page itself.
            jobFormInfo.setParentPageId(view.getFormShowParameter().getParentPageId());
        } else {
            jobFormInfo.setParentPageId(view.getFormShowParameter().getPageId());
        }
        // 设置root页面ID
        jobFormInfo.setRootPageId(view.getFormShowParameter().getRootPageId());
        // Copies the calling page's custom params into the job form params, so those values travel
        // with the progress form. A key that already exists there is overwritten by the page's
        // value.
        jobFormInfo.getParams().putAll(view.getFormShowParameter().getCustomParams());

        // 设置进度条回调函数
        CloseCallBack closeCallBack = new CloseCallBack("kd.tmc.fbp.common.progress.TmcProgressCallBack","background_actionid");
        // The progress form closes through TmcProgressCallBack with the action id
        // "background_actionid", so the close handler can tell this progress result apart from
        // other callbacks.
        jobFormInfo.setCloseCallBack(closeCallBack);
        // The progress bar's click events go to the class chosen for the query type.
        jobFormInfo.setClickClassName(clickClassName);

        //开始调度任务
        String taskId = ScheduleServiceHelper.dispatch(jobFormInfo.getJobInfo());
        //TaskClientProxy：前端调用任务，管理任务和进度条，包括进度条上按钮的行为
        if (!TaskClientProxy.isExistTask(taskId)) {
            // Only a task id that TaskClientProxy does not know yet is queried, bound to the view
            // and monitored. A known id is neither registered nor monitored a second time.
            TaskInfo taskInfo = ScheduleServiceHelper.queryTask(taskId);
            TaskClientProxy.addTask(view, jobFormInfo, taskInfo);
            // The subscriber captures the current request context together with the form info and
            // task id, so it can follow the task outside the request thread on the
            // "task-background-monitor" pool.
            BackgroundTaskSubscriber subscriber = new BackgroundTaskSubscriber(RequestContext.get(), jobFormInfo, taskId);
            //后台监控该任务
            ThreadPools.executeOnce("task-background-monitor", subscriber);
        }
    }
}
