/*
 * Lists five method kinds as constants: Array, Map, HashMap, Byte, Json.
 */
package org.selnorel.builder.enums;

public enum BuilderMethodEnum {
    Array,
    Map,
    HashMap,
    Byte,
    Json
}
