/*
 * Replacement of the base module's base class of bill property keys; the library's subclasses
 * declare their own keys.
 */
package kd.tmc.fbp.common.property;

public class TmcBillDataProp {
}
