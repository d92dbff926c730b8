/*
 * Names the data keys of the bank paying bill as string constants. They cover toolbar item keys,
 * header fields, account, business type and remittance extensions, cross-border and declaration
 * fields, payment result fields, virtual fields and bit-back details. Code that accesses the bill
 * finds values by these strings, so a changed value no longer matches the stored field, while a
 * renamed constant affects only Java callers. Many keys repeat the strings of BankAgentPayProp, so
 * a field kept under one key on the agent-payment instruction bill has the same key here. The
 * class holds no state and extends TmcBillDataProp, whose constants of the same name it hides.
 */
package kd.tmc.bei.common.property;

import kd.tmc.fbp.common.property.TmcBillDataProp;

/**
 *  银行支付单属性
 *
 */
public class BankPayingBillProp extends TmcBillDataProp {

    /**
     * Toolbar item keys, kept apart from the data field keys below.
     */
    public static final String BAR_COMMITBE = "bar_commitbe";
    public static final String BAR_CHECK = "bar_check";
    public static final String BAR_COPY = "bar_copy";
    public static final String BAR_MODIFY = "bar_modify";
    public static final String BAR_TRACK = "bar_track";
    public static final String BAR_CLOSE = "bar_close";
    public static final String BAR_SYNCBESTATUS = "bar_syncbestatus";
    public static final String BAR_BITBACK = "bar_bitback";
    public static final String BAR_UPDATEBESTATUS = "bar_updatebestatus";
    public static final String BAR_BARITEMAP = "bar_baritemap";

    /** 主表字段 **/
    public static final String HEAD_BIZDATE = "bizdate";///业务日期
    public static final String HEAD_DESCRIPTION = "description";///摘要
    /**
     * Source bill type and number live under srcbilltype and srcbillno here, whereas
     * BankAgentPayProp uses sourcebilltype. HEAD_SOURCEBILLID shares the sourcebillid key with it.
     */
    public static final String HEAD_SRCBILLTYPE = "srcbilltype";///源单类型
    public static final String HEAD_SRCBILLNO = "srcbillno";///源单编号
    public static final String HEAD_APPLYORG = "applyorg";///申请组织
    public static final String HEAD_CURRENCY = "currency";///货币
    public static final String HEAD_EXCHANGERATE = "exchangerate";///汇率
    public static final String HEAD_USAGE = "usage";///用途
    /**
     * isbitback and isrefund are distinct keys. The agent-payment instruction bill carries
     * isbitback on its header and isrefund on its entry rows.
     */
    public static final String HEAD_ISBITBACK = "isbitback";///是否退票
    public static final String HEAD_ISREFUND = "isrefund";
    public static final String HEAD_SOURCEBILLID = "sourcebillid";///源单标识
    public static final String SUBMITTIME	= "submittime";///提交时间
    /**
     * The two keys differ only by isupdating versus isupdate and name separate fields, so mixing
     * them up reads the wrong value.
     */
    public static final String ISUPDATINGSTATUS = "isupdatingstatus";///异动状态标识
    public static final String ISUPDATESTATE = "isupdatestate";///异动状态标识
    public static final String ISURGENT="isurgent"; ///加急标识
    public static final String SUBMITUSER="submituser";///提交人
    /** 账号拓展信息 **/
    public static final String HEAD_ACCOUNTBANK = "accountbank";///账号
    public static final String HEAD_BANK = "bank";  ///银行
    public static final String HEAD_EXPECTDEALTIME = "expectdealtime";///期望处理时间
    public static final String HEAD_BANKINTERFACE = "bankinterface";  ///银行接口
    /** 业务类型扩展 **/
    public static final String HEAD_BUSINESSTYPE="businesstype";  ///业务类型,普通,代发,补单
    public static final String HEAD_INSTITUTIONCODE="institutioncode";  ///单位编号
    public static final String HEAD_INSTITUTIONNAME="institutionname";  ///单位名称
    /** 汇款扩展 **/
    public static final String HEAD_PAYEENAME = "payeename";  ///收款方名称
    public static final String HEAD_PAYEEACCT = "payeeacct";  ///收款方账户
    public static final String HEAD_PAYEEBANK = "payeebank";  ///收款方银行
    public static final String HEAD_RECBANKNUMBER = "recbanknumber";///收款方银行联行号
    public static final String HEAD_RECCOUNTRY = "reccountry";///国家
    public static final String HEAD_RECPROVINCE = "recprovince"; ///省
    public static final String HEAD_RECCITY = "reccity"; ///市
    /**
     * Same key as PAYUNIQUE in BankAgentPayProp.
     */
    public static final String PAYUNIQUE = "payunique";///唯一标识
/* 支持跨境支付  */
    public static final String INCOMERADDS = "incomeradds";
    public static final String RECBANKADDS = "recbankadds";
    public static final String PAYERADDRESS = "payeraddress";
	public static final String INCOMESWIFTCODE = "incomeswiftcode";
	public static final String INCOMEBANKCODE = "incomebankcode";
    public static final String ISTRANSPAY = "istranspay";
    public static final String USECN = "usecn";
    public static final String EXCONTRACT = "excontract";
    public static final String PAYERFEEACCNO = "payerfeeaccno";
    public static final String PAYMENTMETHOD = "paymentmethod";
    public static final String SERVICELEVEL = "servicelevel";
    public static final String TRANSREMARKS = "transremarks";
    public static final String PROXYACCNO = "proxyaccno";
    public static final String PROXYACCNAME = "proxyaccname";
    public static final String PROXYBANKCOUNTRY = "proxybankcountry";
    public static final String PROXYBANKAREA = "proxybankarea";
    public static final String PROXYSWIFTCODE = "proxyswiftcode";
    public static final String PROXYBANKNAME = "proxybankname";
    public static final String PROXYBANKADDS = "proxybankadds";

/* 支持跨境支付其他字段 */
	public static final String DELIVERYMETHOD="deliverymethod";
	public static final String CHEQUETYPE="chequetype";
	public static final String CHEQUEUSAGE="chequeusage";
	public static final String PAYERFEETYPE="payerfeetype";
	public static final String PAYERFEECURRENCY="payerfeecurrency";
	public static final String TOLEXCHANGERATE="tolexchangerate";
	public static final String SETTLEMENTMETHOD="settlementmethod";
	public static final String MOBILE="mobile";

    /* CCB跨境  */
    public static final String APPLYNAME = "applyname";
	public static final String APPLYPHONE = "applyphone";


	public static final String PAYMENTANTURE = "paymentanture";//付款人性质

    public static final String UNIFORMSOCIALCREDITCODE = "uniformsocialcreditcode";//统一社会信用代码

    public static final String ISBONDED = "isbonded";//是否保税
    public static final String CONTRACT = "contract";//合同号
    public static final String CONTRACTAMOUNT = "contractamount";//合同金额
    public static final String INVOICENUMBER = "invoicenumber";//发票号码

    /**
     * The keys marked as new sit beside the declaration keys declaretype and payeeuse that follow;
     * each is a separate field.
     */
    public static final String REPORTBIZTYPE = "reportbiztype";///收款申报业务类型(新)
    public static final String TRANSACTIONCODE = "transactioncode";///交易编码(新)
    public static final String TRANSACTIONAMOUNT = "transactionamount";///交易金额(新)
    public static final String TRANSACTIONPOSTSCRIPT = "transactionpostscrip";///交易附言(新)

    public static final String DECLARETYPE = "declaretype";///申报类型
    public static final String PAYEEUSE = "payeeuse";///收款方用途
    public static final String BANKLOCALCODE = "banklocalcode";///银行本地代码
    public static final String BRANCHCODE = "branchcode";///分行编码
    public static final String AUDITPARAM = "auditparam";///审查内容
    /**
     * Groups with the settlement currency, settlement amount, agreed rate and fee currency keys
     * that follow.
     */
    public static final String ISDIFFCUR="isdiffcur";//是否异币种
	public static final String EXCHANGECURRENCY = "exchangecurrency";//结算货币(交易货币)
	public static final String EXCHANGEAMOUNT = "exchangeamount";//结算金额(交易金额)
	public static final String AGREEDRATE = "agreedrate";//约定汇率
    public static final String PAYERFEE = "payerfee";//扣款货币(手续费)

	/**
	 * serialnumber, like batchseqid below, matches the key of the same constant in
	 * BankAgentPayProp.
	 */
	public static final String SERIALNUMBER = "serialnumber";///流水号
	
	/** 支付信息字段*/
	public static final String  HEAD_BANKRETURNMSG="bankreturnmsg";///银行返回信息
	public static final String  HEAD_STATEMENTREFNO="statementrefno";///参考号
	public static final String  HEAD_ISPRIVATEPAY="isprivatepay";///对公对私
	public static final String  BATCHSEQID = "batchseqid"; ///批量流水号

    ///以下为虚拟字段，非数据库实体字段
    public static final String BANKPAYSTATE = "bankpaystate";///支付状态
    public static final String RETURNTIME = "returntime";///回执时间
    public static final String PAYER = "payer";///支付人
    public static final String PAYTIME = "paytime";///支付时间
    ///上次退票对应的银行支付单标识
    public static final String LASTBANKPAYBILLID="LASTSOURCEBILLID";
    public static final String RECEMAIL="recemail";///收款方邮箱
    /** 退票拓展信息 **/
    public static final String HEAD_BITBACKER="bitbacker";///退票人
    public static final String HEAD_BITBACKTIME="bitbacktime";///退票时间
    public static final String HEAD_BITBACKOPINION="bitbackopinion";///退票意见
    public static final String HEAD_NETBANKACCT="netbankacct";///工行退票对方账户使用工行的对方网银账号

	/**
	 * The HEAD_ prefix is only in the Java names; the strings equal PAYMENTFPS, PAYMENTAREACODE,
	 * INFORMRECEMAIL and INFORPAYMENT in BankAgentPayProp.
	 */
	public static final String HEAD_PAYMENTFPS = "paymentfps";
	public static final String HEAD_PAYMENTAREACODE = "paymentareacode";
	public static final String HEAD_INFORMRECEMAIL = "informrecemail";
	public static final String HEAD_INFORPAYMENT = "inforpayment";

	public static final String HEAD_PAYBILLAUDITOR="paybillauditor";///审核人
	public static final String HEAD_PAYBILLCREATOR="paybillcreator";///制单人

	public static final String IDEMPOTENCY = "idempotency";

	/**
	 * islinkpay, parentacctbank and childacctbank are declared only here, with no counterpart in
	 * BankAgentPayProp.
	 */
	public static final String ISLINKPAY = "islinkpay";
	public static final String PARENTACCTBANK = "parentacctbank";
	public static final String CHILDACCTBANK = "childacctbank";
}
