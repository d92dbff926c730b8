/*
 * Describes one bill line taking part in a write-off. Bill type, bill id, entry id and amount form
 * its identity, with an optional record id, batch id, bill number and currency id alongside.
 * Instances compare and hash equal by those four identity values and can be flattened into a map
 * and rebuilt from one. The map form carries only billId, billType, entryId and billAmount, so id,
 * batchId, billNo and currencyId are lost by toParamMap followed by fromParamMap.
 */
package kd.tmc.bei.common.param;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 核销接口入参对象
 */
public class WriteOffParam implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 758567101663091089L;

    private Long id;

    private String batchId;

    private String billType;

    /**
     * Held as Object, so equality goes through the runtime type's equals: a Long 5 and a String
     * "5" are not equal. toParamMap passes the value through unchanged.
     */
    private Object billId;

    private String billNo;

    private Long entryId;

    private Long currencyId;

    private BigDecimal billAmount;

    public WriteOffParam() {
    }

    public WriteOffParam(String billType, Object billId, Long entryId, BigDecimal billAmount) {
        this.billType = billType;
        this.billId = billId;
        this.entryId = entryId;
        this.billAmount = billAmount;
    }

    public WriteOffParam(Long id, String billType, Object billId, Long entryId, BigDecimal billAmount) {
        this.id = id;
        this.billType = billType;
        this.billId = billId;
        this.entryId = entryId;
        this.billAmount = billAmount;
    }

    public WriteOffParam(String batchId, String billType, Object billId, String billNo, Long entryId, Long currencyId, BigDecimal billAmount) {
        this.batchId = batchId;
        this.billType = billType;
        this.billId = billId;
        this.billNo = billNo;
        this.entryId = entryId;
        this.currencyId = currencyId;
        this.billAmount = billAmount;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Object getBillId() {
        return billId;
    }

    public void setBillId(Object billId) {
        this.billId = billId;
    }

    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public Long getEntryId() {
        return entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    @Override
    public boolean equals(Object obj) {
        // Matches billType, billId and entryId with equals, and billAmount with compareTo, so
        // 100.0 and 100.00 count as equal. id, batchId, billNo and currencyId are ignored. A null
        // entryId equals only a null entryId; this object's other three fields and the other's
        // billAmount must be non-null, or a NullPointerException is thrown.
        if (obj instanceof WriteOffParam) {
            WriteOffParam param = (WriteOffParam) obj;
            return this.billType.equals(param.billType)
                    && this.billId.equals(param.billId)
                    && Objects.equals(this.entryId, param.entryId)
                    && this.billAmount.compareTo(param.billAmount)==0;
        }
        // Reached only for objects that are not a WriteOffParam, including null, where Object's
        // identity comparison returns false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes the fields that equals compares, with billAmount's trailing zeros stripped so
        // that 100.0 and 100.00 hash alike.
        return Objects.hash(billType, billId, entryId, billAmount == null ? null : billAmount.stripTrailingZeros());
    }

    /**
     * 转换成map
     */
    public Map<String, Object> toParamMap() {
        Map<String, Object> paramMap = new HashMap<>(16);
        paramMap.put("billId", this.billId);
        paramMap.put("billType", this.billType);
        paramMap.put("entryId", this.entryId);
        paramMap.put("billAmount", this.billAmount);
        return paramMap;
    }

    /**
     * map转成参数对象
     *
     * @param paramMap 参数map
     */
    public static WriteOffParam fromParamMap(Map<String, Object> paramMap) {
        // billType and billAmount are read unconditionally, so a map lacking either key fails with
        // a NullPointerException; the other keys are optional, and entryId may also be null.
        // Numbers are parsed from their string forms: entryId given as Integer 1001 becomes 1001L,
        // and billAmount given as Double 12.5 becomes BigDecimal 12.5, while a non-numeric string
        // throws NumberFormatException. The id key is never read.
        WriteOffParam param = new WriteOffParam();
        if (paramMap.containsKey("batchId")) {
            param.setBatchId(paramMap.get("batchId").toString());
        }
        param.setBillType(paramMap.get("billType").toString());
        param.setBillId(paramMap.get("billId"));

        if (paramMap.containsKey("billNo")) {
            param.setBillNo(paramMap.get("billNo").toString());
        }
        if (paramMap.get("entryId") != null) {
            param.setEntryId(Long.parseLong(paramMap.get("entryId").toString()));
        }
        if (paramMap.containsKey("currencyId")) {
            param.setCurrencyId(Long.parseLong(paramMap.get("currencyId").toString()));
        }
        param.setBillAmount(new BigDecimal(paramMap.get("billAmount").toString()));
        return param;
    }
}
