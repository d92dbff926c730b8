/*
 * Records on a balance log the earliest business date removed by a transaction-detail or balance
 * delete, so the log's delete-time field only ever moves to earlier dates. The update runs under a
 * mutex keyed by account bank and currency, which keeps parallel deletes on the same account and
 * currency from overwriting each other's time. When the lock is taken, the update is saved and the
 * lock is always released. When the lock is busy, the caller gets a "try again later" business
 * error.
 */
package kd.tmc.bei.common.helper;

import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.tmc.fbp.common.helper.MutexServiceHelper;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;

public class DataDeleteClearHelper {

    private static final Log logger = LogFactory.getLog(DataDeleteClearHelper.class);

    /**
     * 删除数据的获取锁，只能一个操作删除【名企交易明细】/【名企余额信息】下的同一个账号，同一个币种的数据。
     * 避免出现多人同时删除【名企交易明细】/【名企余额信息】下的同一个账号，同一个币种的数据导致记录更新的删除时间字段的错乱。
     *
     * @param genBalanceLogs 余额日志
     * @param minBizTime     业务日期
     * @param deleteFlag     【名企交易明细】【名企余额信息】清理操作类型标志
     */
    public static void updateGenBalanceLog(List<DynamicObject> genBalanceLogs, Date minBizTime, String deleteFlag) {
        // Only the first log is read and saved, and any others in the list are ignored. An empty
        // list throws IndexOutOfBoundsException, and a log without accountbank or currency throws
        // NullPointerException.
        DynamicObject genBalanceLog = genBalanceLogs.get(0);
        long accBankId = genBalanceLog.getDynamicObject("accountbank").getLong("id");
        String currencyFlag = String.valueOf(genBalanceLog.getDynamicObject("currency").getLong("id"));
        // The lock uses the account bank id as the data id, the "bei_genbalance_log" entity, and
        // an operation key with the currency id appended. For example, currency id 1 gives
        // "op_genbalance_log1", so different currencies on the same account do not block each
        // other.
        boolean lock = MutexServiceHelper.request(String.valueOf(accBankId),
                "bei_genbalance_log",
                "op_genbalance_log" + currencyFlag);
        logger.info("删除标识：{}，账号ID:{}，币种ID：{}， 获取锁结果：{}", deleteFlag, accBankId, currencyFlag, lock);
        if (lock) {
            try {
                logger.info("删除标识：{}，账号ID:{}，币种ID：{}，获取到锁，开始更新余额日志的删除时间", deleteFlag, accBankId, currencyFlag);
                // Only the exact flag "TransDetailFlag" updates "deletetime". Any other flag,
                // including null, updates "balancedeletetime".
                if ("TransDetailFlag".equals(deleteFlag)) {
                    Date genBalanceLogDeleteTime = genBalanceLog.getDate("deletetime");
                    if (genBalanceLogDeleteTime == null) {
                        genBalanceLog.set("deletetime", minBizTime);
                    } else {
                        // Keeps the earlier of the two times, and equal times keep minBizTime.
                        // With a stored day 10, a new day 8 wins, while a new day 12 leaves day 10
                        // in place. A null minBizTime is written as is when nothing is stored yet,
                        // but throws NullPointerException here.
                        Date calDate = (minBizTime.getTime() - genBalanceLogDeleteTime.getTime()) <= 0 ? minBizTime : genBalanceLogDeleteTime;
                        genBalanceLog.set("deletetime", calDate);
                    }
                } else {
                    Date balanceDeleteTime = genBalanceLog.getDate("balancedeletetime");
                    if (balanceDeleteTime == null) {
                        genBalanceLog.set("balancedeletetime", minBizTime);
                    } else {
                        // Applies the same keep-the-earlier rule to the balance delete time.
                        Date calDate = (minBizTime.getTime() - balanceDeleteTime.getTime()) <= 0 ? minBizTime : balanceDeleteTime;
                        genBalanceLog.set("balancedeletetime", calDate);
                    }
                }
                // The save happens while the lock is still held, so the read-compare-write step is
                // not interleaved with another delete on the same key.
                TmcDataServiceHelper.save(new DynamicObject[]{genBalanceLog});
            } catch (Exception e) {
                // Any failure in the update or save is rethrown as a business error. The
                // transaction-detail flag throws its own code first, so the balance message is
                // reached only for other flags.
                if ("TransDetailFlag".equals(deleteFlag)) {
                    logger.error("账号ID:{}，币种ID：{}，自动生成余额日志的交易明细删除时间更新异常：{}", accBankId, currencyFlag, e);
                    throw new KDBizException(new ErrorCode("TransdetailDeleteOpError_1",
                            String.format(ResManager.loadKDString("账号ID“%1$s”，币种ID“%2$s”，自动生成余额日志的交易明细删除时间更新异常。",
                                    "DataDeleteClearHelper_0", "tmc-bei-common"), accBankId, currencyFlag)));
                }
                logger.error("账号ID:{}，币种ID：{}，自动生成余额日志的余额删除时间更新异常：{}", accBankId, currencyFlag, e);
                throw new KDBizException(new ErrorCode("BalanceDeleteOpError_1",
                        String.format(ResManager.loadKDString("账号ID：“%1$s”，币种ID：“%2$s”，自动生成余额日志的余额删除时间更新异常。",
                                "DataDeleteClearHelper_1", "tmc-bei-common"), accBankId, currencyFlag)));
            } finally {
                // The release runs even after a failure, and its result is only logged.
                boolean release = MutexServiceHelper.release(String.valueOf(accBankId),
                        "bei_genbalance_log",
                        "op_genbalance_log" + currencyFlag);
                logger.info("删除标识：{}，账号ID:{}，币种ID：{}， 释放锁结果：{}", deleteFlag, accBankId, currencyFlag, release);
            }
        } else {
            // No lock means no change is made, and the error message depends on the flag in the
            // same way as the update branch.
            if ("TransDetailFlag".equals(deleteFlag)) {
                throw new KDBizException(new ErrorCode("TransdetailDeleteOpError_0",
                        ResManager.loadKDString("删除的离线交易明细中存在其他人正在操作的数据，请稍后再试。",
                                "DataDeleteClearHelper_2", "tmc-bei-common")));
            }
            throw new KDBizException(new ErrorCode("BalanceDeleteOpError_0",
                    ResManager.loadKDString("删除的余额数据中存在其他人正在操作的数据，请稍后再试。",
                            "DataDeleteClearHelper_3", "tmc-bei-common")));
        }
    }
}
