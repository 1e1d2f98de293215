/*
 * Lists the three database kinds mysql, redis and mongodb as constants.
 */
package org.selnorel.builder.enums;

public enum BuilderDatabaseEnum {
    /**
     * mysql
     */
    mysql,
    /**
     * redis
     */
    redis,
    /**
     * mongodb
     */
    mongodb
}
