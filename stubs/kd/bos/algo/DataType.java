/*
 * Stand-in for the host platform's value types, with the conversion of a value to a type. A
 * reference object converts as its primary key; text is read as a number, a boolean ("1" or
 * "true") or a date (yyyy-MM-dd, optionally with HH:mm:ss).
 */
package kd.bos.algo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;

public class DataType {

    public static final DataType BooleanType = new DataType("Boolean");
    public static final DataType StringType = new DataType("String");
    public static final DataType IntegerType = new DataType("Integer");
    public static final DataType LongType = new DataType("Long");
    public static final DataType DoubleType = new DataType("Double");
    public static final DataType BigDecimalType = new DataType("BigDecimal");
    public static final DataType DateType = new DataType("Date");

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static Object convertValue(DataType type, Object value) {
        if (value instanceof DynamicObject) {
            value = ((DynamicObject) value).getPkValue();
        }
        if (value == null || type == null) {
            return value;
        }
        if (type == StringType) {
            return value instanceof Date ? new SimpleDateFormat(DATE_TIME).format((Date) value) : value.toString();
        }
        if (type == BooleanType) {
            return value instanceof Boolean ? value : "1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString());
        }
        if (type == DateType) {
            return value instanceof Number ? new Date(((Number) value).longValue()) : value instanceof Date ? value : parseDate(value.toString());
        }
        if (value instanceof Boolean) {
            value = (Boolean) value ? 1 : 0;
        } else if (value instanceof Date) {
            value = ((Date) value).getTime();
        } else if (value.toString().trim().isEmpty()) {
            return null;
        }
        BigDecimal number = new BigDecimal(value.toString().trim());
        if (type == IntegerType) {
            return number.intValue();
        }
        if (type == LongType) {
            return number.longValue();
        }
        return type == DoubleType ? (Object) number.doubleValue() : number;
    }

    private static Date parseDate(String text) {
        try {
            return new SimpleDateFormat(text.trim().length() > 10 ? DATE_TIME : "yyyy-MM-dd").parse(text.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + text, e);
        }
    }
}
