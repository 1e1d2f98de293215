/*
 * Index over design columns, built from an index element listing column names separated by commas,
 * or directly as a one-column foreign-key index.
 */
package org.selnorel.builder.design;

import cn.hutool.core.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.selnorel.core.util.LogicUtil;
import org.w3c.dom.Element;

/**
 * 索引
 *
 */
@Getter
@Setter
public class DesignIndex {
	
	private List<DesignColumn> columns = new ArrayList<>();
	private boolean unique;
	
	public DesignIndex(DesignTable table,Element element) {
		this.unique=Boolean.valueOf(element.getAttribute("unique"));
		String[] columnArray = StrUtil.split(element.getAttribute("columns"), ",");
		for(String column:columnArray) {
			// Names must equal a column name exactly and may include the appended date columns; a
			// missing one is passed to LogicUtil.
			DesignColumn designColumn = table.getByName(column);
			LogicUtil.isTrue(-1, "the table not find column", designColumn==null);
			this.columns.add(designColumn);
		}
	}
	
	public DesignIndex(List<DesignColumn> columns, boolean unique) {
		this.columns = columns;
		this.unique = unique;
	}
	
}
