/*
 * Groups helpers for the bank interface module: decimal formatting with thousands grouping, error
 * records for operation results, reading attachment or print-service files fully into byte arrays,
 * opening the condition-expression form over an entity's header fields, and checking whether an
 * electronic receipt's file was reported by the bank client. The helpers share no state, and each
 * call stands alone.
 */
package kd.tmc.bei.common.helper;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.tree.TreeNode;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.metadata.treebuilder.FormTreeBuilder;
import kd.bos.metadata.treebuilder.PropTreeBuildOption;
import kd.bos.print.service.BosPrintServiceHelper;
import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.bei.common.enums.DataSourceEnum;
import kd.tmc.fbp.common.util.EmptyUtil;

/**
 * 名企云资金管理工具类
 */
public class BeiHelper {

    /**
     * Formats with the pattern that toPattern builds, using DecimalFormat's default HALF_EVEN
     * rounding. With scale 2, 1234567.891 becomes "1,234,567.89".
     */
    @SdkDeprecated
    public static String formatDecimal(BigDecimal val, int scale) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern(toPattern(scale));
        return decimalFormat.format(val);
    }

    /**
     * Grouping is always by threes, and the zero before the point keeps a leading zero for values
     * below one. Scale 3 gives "###,###,###,###,##0.000". The pattern always ends its integer part
     * with a decimal point.
     */
    public static String toPattern(int scale) {
        StringBuilder s = new StringBuilder(25);
        s.append("###,###,###,###,##0.");
        for (int i = 0; i < scale; i++) {
            s.append('0');
        }
        return s.toString();
    }


    /**
     * Builds an Error-level entry bound to the given primary key, with msg as its message text and
     * title as its heading.
     */
    @SdkDeprecated
    public static OperateErrorInfo getOperateErrorInfo(Object pk, String msg, String title) {
        OperateErrorInfo operateErrorInfo = new OperateErrorInfo();
        operateErrorInfo.setTitle(title);
        operateErrorInfo.setLevel(ErrorLevel.Error);
        operateErrorInfo.setPkValue(pk);
        operateErrorInfo.setMessage(msg);
        return operateErrorInfo;
    }

    //把调用的服务器资源文件使用IO流添加到集合中
    public static void getPdfPutStream(String sourceUrl, List<byte[]> resList) throws IOException {
        // Reads the attachment at sourceUrl in 1 KB chunks into memory, then appends the whole
        // file as a single entry to the caller's list.
        FileService fs = FileServiceFactory.getAttachmentFileService();
        InputStream ins = fs.getInputStream(sourceUrl);
        try {
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len;
            while ((len = ins.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.close();
            resList.add(bos.toByteArray());
        } finally {
            ins.close();
        }
    }
    public static byte[] getPdfPutStream(String sourceUrl) throws IOException {
        // Delegating with an empty type always reads through the attachment file service.
        return getPdfPutStream(sourceUrl, "");
    }

    public static byte[] getPdfPutStream(String sourceUrl, String type) throws IOException {
        InputStream ins;
        // Only the exact value "new" reads through the print service. Any other value, including
        // null or an empty string, uses the attachment file service.
        if ("new".equals(type)) {
            ins = BosPrintServiceHelper.getFileInputStream(sourceUrl);
        } else {
            FileService fs = FileServiceFactory.getAttachmentFileService();
            ins = fs.getInputStream(sourceUrl);
        }
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            int len;
            while ((len = ins.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.close();
        } finally {
            ins.close();
        }
        // 拿不到文件时返回的是文字，不作为文件处理
        // Callers get an empty array and no exception when this marker text is found. The check
        // decodes the whole content with the platform default charset before searching it.
        if (bos.toString().contains("file is not exist")) {
            return new byte[0];
        }
        return bos.toByteArray();
    }

    /**
     * 打开条件表达式
     * @param view
     * @param entityNumber
     * @param conditionJson
     */
    public static void showConditionForm(IFormView view, String entityNumber, String conditionJson, CloseCallBack closeCallBack) {
        // The property tree of the entity is serialized to JSON and passed to the form as its
        // field list.
        MainEntityType mainType = EntityMetadataCache.getDataEntityType(entityNumber);
        PropTreeBuildOption option = new PropTreeBuildOption();
        option.setCurrentEntity(entityNumber);

        TreeNode billTreeNode = FormTreeBuilder.buildDynamicPropertyTree(mainType, option);
        String fldNodes = JSON.toJSONString(billTreeNode);

        FormShowParameter showParameter = new FormShowParameter();
        // The custom params seed the condition form. "formula" carries the condition JSON to start
        // from, and "entitynumber" names the entity whose fields are offered.
        showParameter.setFormId("fcs_ctrlcondition");
        //设置回调函数的参数与值
        showParameter.getCustomParams().put("formula", conditionJson);
        showParameter.getCustomParams().put("entitynumber", entityNumber);
        //onlyheadfield:"true" 仅表头字段,默认不传或false ：显示所有字段，包括单据体字段
        showParameter.getCustomParams().put("onlyheadfield", "true");
        //treenodes必填：树节点列表的json
        showParameter.getCustomParams().put("treenodes", fldNodes);
        // Passed to the form as the string "true", in the same way as the other flag-style params.
        showParameter.getCustomParams().put("hiddenexpression", "true");

        // The caller's callback receives the result when the modal form closes. This method
        // returns at once and does not wait for it.
        showParameter.setCloseCallBack(closeCallBack);

        //以模态框打开
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        view.showForm(showParameter);
    }

    /**
     * 判断回单文件是否是从网银客户端上报的回单
     *
     * @param receipt 电子回单
     * @return 判断结果
     */
    public static boolean isReceiptFileFromBank(DynamicObject receipt) {
        // Returns false when the receipt's entity lacks any of the three fields, which avoids a
        // missing-property error when reading them on other entity types.
        if (!receipt.containsProperty("datasource") || !receipt.containsProperty("fileflag")
                || !receipt.containsProperty("uploadfilename")) {
            return false;
        }
        // True only when all three hold: the source equals the FROMBANK value, fileflag is set,
        // and an upload file name is present.
        return DataSourceEnum.FROMBANK.getValue().equals(receipt.getString("datasource"))
                && receipt.getBoolean("fileflag")
                && EmptyUtil.isNoEmpty(receipt.getString("uploadfilename"));
    }

}
