/*
 * Generation settings shared by every table; Lombok Data supplies the accessors that DesignTable
 * and DesignColumn read.
 */
package org.selnorel.builder.design;

import lombok.Data;

import org.selnorel.builder.enums.BuilderDatabaseEnum;
import org.selnorel.builder.enums.BuilderMethodEnum;
import org.selnorel.core.cache.AbstractCache;

/**
 * 数据库配置文件
 *
 */
@Data
public class DesignConfig {
	
	private BuilderDatabaseEnum type;//数据类型
	private String databaseName;//数据库名称
	private String tablePrefix;//生成对象去除表前缀
	private BuilderMethodEnum[] methods;//支持的方法
	private boolean logMode;//日志模式
	/**
	 * Null means unset; a table's own sync attribute is kept separately on DesignTable.
	 */
	private Boolean sync=null;//是否同步数据描述文件
	private Class<? extends AbstractCache> cache;//缓存实现类

}
