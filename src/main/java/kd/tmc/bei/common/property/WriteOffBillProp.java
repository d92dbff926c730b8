/*
 * Holds the string keys and codes that write-off code shares: field keys for a message head and
 * its entry rows, keys for journal and claim-registration rows, a save operation key, business and
 * confirmation types, invocation and scene codes, and a lock key prefix. The class has only static
 * fields, so callers read the values directly and never create an instance.
 */
package kd.tmc.bei.common.property;

/**
 * Every member is a public static final String initialised with a literal, so each is a
 * compile-time constant that Java inlines into calling classes; changing a value means recompiling
 * those callers too.
 */
public class WriteOffBillProp {

    //报文信息（head）
    public static final String HEAD_BILLTYPE = "billtype";
    public static final String HEAD_BATCHID = "batchid";
    public static final String HEAD_CONFIRMTYPE = "confirmtype";
    public static final String HEAD_WIRTEOFFSTATUS = "wirteoffstatus";
    public static final String HEAD_CREATETIME = "createtime";
    public static final String HEAD_MODIFYTIME = "modifytime";
    public static final String HEAD_RECPAYTYPE = "recpaytype";
    //报文信息（entry）
    public static final String ENTRYENTITY = "entryentity";
    /**
     * billid and billno are read from each row of the entryentity collection, not from the head.
     */
    public static final String BILLID = "billid";
    public static final String BILLNO = "billno";


    //日记账
    public static final String ENTRY = "entry";
    /**
     * currency and amount are keys inside rows of the entry collection, apart from the head
     * fields.
     */
    public final static String CURRENCY = "currency";
    public final static String AMOUNT = "amount";

    //认领登记单
    public final static String RECPAYENTRY = "recpayentry";
    /**
     * recpayid is read from each row of the recpayentry collection.
     */
    public final static String RECPAYID = "recpayid";

    //公用性操作
    public final static String OP_SAVE = "save";

    //报文来源/业务单据类型
    //认领
    public static final String BIZ_TYPE_CLAIM = "cas_claimbill";
    //核销
    public static final String BIZ_TYPE_WRITEOFF = "cas_writeoff";

    //报文确认类型
    //自动核销
    public static final String CONFIRM_TYPE_AUTOWRITEOFF = "autowriteoff";
    //手动核销
    public static final String CONFIRM_TYPE_HANDWRITEOFF = "handwriteoff";
    //认领下推
    public static final String CONFIRM_TYPE_CLAIM = "claim";
    //核销
    public static final String INVOKE_VERIFY = "verify";
    //占用
    public static final String INVOKE_CAMP_ON = "campOn";
    //解占用
    public static final String INVOKE_UN_CAMP_ON = "unCampOn";
    //过程
    public static final String INVOKE_PROCESS = "process";
    //取消核销
    public static final String INVOKE_CANCEL_VERIFY = "cancelVerify";
    //取消 倒冲
    public static final String INVOKE_CANCEL = "cancel";

    //手工核销，退票
    public static final String SCENES_CODE_BEI_WRITEOFF = "bei_writeoff";
    //手工取消核销，退票
    public static final String SCENES_CODE_BEI_CANCEL_WRITEOFF = "bei_cancel_writeoff";
    //核销审核后，解占用
    public static final String SCENES_BEI_WRITEOFF_UNCAMPON = "bei_writeoff_uncampon";


    // 核销中间业务状态联查后台锁前缀
    public static final String LOCK_WRITE_OFF_LINK_PREFIX = "tmc/bei/wflink/";
}
