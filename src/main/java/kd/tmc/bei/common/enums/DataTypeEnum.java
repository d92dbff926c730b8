/*
 * The value types of the transaction detail field mapping, in the order of the integers stored in
 * cas_detailinfoextcfg.datatype: 1 text, 3 long id, 5 amount, 6 date. Each constant holds the
 * DataType it stands for.
 */
package kd.tmc.bei.common.enums;

import kd.bos.algo.DataType;

/**
 * 字段数据类型
 */
public enum DataTypeEnum {

    BOOLEAN(DataType.BooleanType),
    STRING(DataType.StringType),
    INTEGER(DataType.IntegerType),
    LONG(DataType.LongType),
    DOUBLE(DataType.DoubleType),
    BIGDECIMAL(DataType.BigDecimalType),
    DATE(DataType.DateType);

    private DataType dataType;

    DataTypeEnum(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * An ordinal outside the constants throws ArrayIndexOutOfBoundsException.
     */
    public static DataType getDataTypeByOrdinal(int ordinal) {
        return DataTypeEnum.values()[ordinal].dataType;
    }

}
