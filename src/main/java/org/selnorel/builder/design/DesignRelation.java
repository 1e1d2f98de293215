/*
 * Back-reference stored on a referenced table: the referencing table, its fk column and whether
 * the link is unique.
 */
package org.selnorel.builder.design;

import lombok.Getter;
import lombok.Setter;

/**
 * 表关系
 *
 */
@Getter
@Setter
public class DesignRelation {
	
	private DesignTable table;
	
	private DesignColumn column;
	
	private boolean unique;
	
	public DesignRelation(DesignTable table, DesignColumn column, boolean unique) {
		this.table = table;
		this.column = column;
		this.unique = unique;
	}
	
}
