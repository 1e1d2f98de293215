/*
 * Describes one design column, read from a column element of the XML file or built through the
 * all-arguments constructor for the date columns DesignTable appends.
 */
package org.selnorel.builder.design;

import cn.hutool.core.util.StrUtil;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.selnorel.builder.enums.BuilderDatabaseEnum;
import org.w3c.dom.Element;

/**
 * 字段信息
 *
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
public class DesignColumn {
	
	private String columnName;
	private String fieldName;
	private String type;
	private boolean pk;
	private String remark;
	private boolean auto;
	private String defaults;
	private String dbType;
	private String fk;
	
	public DesignColumn(Element column,DesignConfig designConfig) {
		this.columnName = column.getAttribute("name");
		// For MongoDB the _id column keeps its name; any other column is camel-cased with a lower
		// first letter, so user_name becomes userName.
		if(designConfig.getType()==BuilderDatabaseEnum.mongodb&&StrUtil.equals(columnName, "_id")) {
			this.fieldName = columnName;
		}else {
			this.fieldName = StrUtil.toCamelCase(columnName);
			this.fieldName=StrUtil.lowerFirst(fieldName);
		}
		this.type = column.getAttribute("type");
		// A missing attribute reads as an empty string, so pk and auto are false unless the text
		// is true.
		this.pk = Boolean.valueOf(column.getAttribute("pk"));
		this.remark = column.getAttribute("remark");
		this.auto = Boolean.valueOf(column.getAttribute("auto"));
		this.defaults = column.getAttribute("defaults");
		this.dbType = column.getAttribute("dbType");
		
		this.fk = column.getAttribute("fk");
	}
	
	
}
