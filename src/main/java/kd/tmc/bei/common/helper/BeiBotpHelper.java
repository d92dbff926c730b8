/*
 * Pushes a batch of source bills through the platform conversion service to create target bills of
 * the given entity, then returns those targets loaded with their referenced data. The conversion
 * is built from PushArgs: source and target entity numbers, an optional rule id, and one selected
 * row per source bill id. The source entity comes from the first bill only, so the whole batch is
 * treated as one type. A failed conversion becomes a KDBizException that carries the service's
 * message.
 */
package kd.tmc.bei.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.entity.DataEntityBase;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.IRefrencedataProvider;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.botp.ConvertServiceHelper;

/**
 * 自动创建单据
 *
 */
public class BeiBotpHelper {

    private static final Log logger = LogFactory.getLog(BeiBotpHelper.class);

    /**
     * 下推
     *
     * @param srcBills     源单据数组
     * @param targetEntity 目标单据标识
     * @param ruleId       ruleId(为空则走默认规则)
     * @return 下推生成的目标单据
     */
    public static DynamicObject[] push(DynamicObject[] srcBills, String targetEntity, String ruleId) {

        // Logs the primary keys as a set, so an id repeated in the input appears only once in the
        // log.
        logger.info("[BeiBotpHelper]push size：{}, targetEntity：{}, ids：{}",
                srcBills.length, targetEntity,
                Arrays.stream(srcBills).map(DataEntityBase::getPkValue).collect(Collectors.toSet()));

        PushArgs pushArgs = new PushArgs();
        // An empty array fails here with ArrayIndexOutOfBoundsException before any conversion is
        // tried.
        String srcEntityName = srcBills[0].getDataEntityType().getName();
        //源单据标识
        pushArgs.setSourceEntityNumber(srcEntityName);
        //目标单据标识
        pushArgs.setTargetEntityNumber(targetEntity);
        // The push is flagged as already having the right to run, and the app id is left blank.
        pushArgs.setHasRight(true);
        pushArgs.setAppId("");
        // The rule id starts blank and is replaced only by a non-blank argument. A blank rule
        // leaves the choice of rule to the conversion service's default.
        pushArgs.setRuleId("");
        // 拿不到就会走默认的规则，可能造成创建失败
        if (StringUtils.isNotBlank(ruleId)) {
            pushArgs.setRuleId(ruleId);
        }

        pushArgs.setBuildConvReport(true);
        List<ListSelectedRow> selectedRows = new ArrayList<>(10);
        for (DynamicObject srcBill : srcBills) {
            // Each bill is selected by its "id" field, so every bill must have that field loaded.
            // A bill that appears twice adds two rows.
            ListSelectedRow row = new ListSelectedRow(srcBill.getLong("id"));
            selectedRows.add(row);
        }
        pushArgs.setSelectedRows(selectedRows);
        ConvertOperationResult pushResult = ConvertServiceHelper.push(pushArgs);

        // Nothing is loaded or returned when the push fails; the error is logged and thrown
        // instead.
        if (!pushResult.isSuccess()) {
            //失败
            // 接口返回的错误信息
            String errMessage = pushResult.getMessage();
            logger.error("BeiBotpHelper.push pushresult error:" + errMessage);
            ErrorCode ec = new ErrorCode("", errMessage);
            throw new KDBizException(ec);
        }

        MainEntityType targetMainType = EntityMetadataCache.getDataEntityType(targetEntity);
        // The target objects are read against the target entity's metadata. BusinessDataReader
        // fills in their referenced data, so reference fields on the returned bills are populated.
        List<DynamicObject> targetBillObjs = pushResult.loadTargetDataObjects(new IRefrencedataProvider() {
            @Override
            public void fillReferenceData(Object[] objs, IDataEntityType dType) {
                BusinessDataReader.loadRefence(objs, dType);
            }
        }, targetMainType);
        return targetBillObjs.toArray(new DynamicObject[0]);
    }

}
