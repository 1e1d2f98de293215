/*
 * Builds one table description from a design file's root element: class name, merged method set,
 * columns with their primary key, appended date columns, declared indexes, and optional sync and
 * cache settings. Columns are collected before indexes because index elements look up columns
 * through getByName. DesignDatabase later adds foreign-key indexes and relations to these lists.
 */
package org.selnorel.builder.design;

import cn.hutool.core.util.ClassUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.XmlUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.selnorel.builder.enums.BuilderMethodEnum;
import org.selnorel.core.cache.AbstractCache;
import org.w3c.dom.Element;

/**
 * 表信息
 *
 */
@Getter
@Setter
@ToString
public class DesignTable {
	
	private String tableName;
	private String className;
	private String remark;
	private List<DesignColumn> columns = new ArrayList<>();
	private DesignColumn pk;
	private Set<String> methods = new HashSet<>();
	private List<DesignIndex> indexs = new ArrayList<>();
	private List<DesignRelation> relations = new ArrayList<>();
	private Boolean sync;
	private Class<? extends AbstractCache> cache;
	
	public DesignTable(Element table,DesignConfig designConfig) {
		this.tableName = table.getAttribute("name");
		//去除前缀
		this.className = StrUtil.removePrefix(tableName, designConfig.getTablePrefix());
		this.className = StrUtil.toCamelCase(className);
		this.className = StrUtil.upperFirst(className);
		this.remark = table.getAttribute("remark");
		// Config defaults enter as lowercased enum names and the table's own comma list as
		// written; the set drops duplicates.
		BuilderMethodEnum[] methodEnum = ObjectUtil.defaultIfNull(designConfig.getMethods(), new BuilderMethodEnum[0]);
		for(BuilderMethodEnum builderMethodEnum:methodEnum) {
			this.methods.add(builderMethodEnum.name().toLowerCase());
		}
		String[] methodArray = StrUtil.split(table.getAttribute("methods"),",");
		for(String method:methodArray) {
			this.methods.add(method);
		}
		List<Element> columns  = XmlUtil.getElements(XmlUtil.getElement(table, "columns"), "column");
		for(Element ele:columns) {
			DesignColumn column = new DesignColumn(ele,designConfig);
			// Only the first column marked pk becomes the primary key.
			if(this.pk==null&&column.isPk()) {
				this.pk=column;
			}
			this.columns.add(column);
		}
		// Log-mode tables get only log_date; others get create_date and modified_date, always
		// after the declared columns.
		if (!designConfig.isLogMode()){
			this.columns.add(new DesignColumn("create_date","createDate","java.util.Date",false,"创建时间",false,"","datetime",""));
			this.columns.add(new DesignColumn("modified_date","modifiedDate","java.util.Date",false,"修改时间",false,"","datetime",""));
		}
		if (designConfig.isLogMode()){
			this.columns.add(new DesignColumn("log_date","logDate","java.util.Date",false,"日志时间",false,"","datetime",""));
		}
		
		if(XmlUtil.getElement(table, "indexs")!=null) {
			List<Element> indexs = XmlUtil.getElements(XmlUtil.getElement(table, "indexs"), "index");
			for(Element ele:indexs) {
				DesignIndex index = new DesignIndex(this,ele);
				this.indexs.add(index);
			}
		}
		//table同步修改
		String sync = table.getAttribute("sync");
		// sync stays null when the attribute is absent or blank.
		if(StrUtil.isNotBlank(sync)) {
			this.sync=Boolean.valueOf(sync);
		}
		//缓存实现类
		String cacheClass = table.getAttribute("cache");
		if(StrUtil.isNotBlank(cacheClass)) {
			this.cache= ClassUtil.loadClass(cacheClass);
		}
	}
	
	/**
	 * Linear scan returning the first column whose column name equals name exactly, or null when
	 * none does.
	 */
	public DesignColumn getByName(String name) {
		for(DesignColumn column:columns) {
			if(column.getColumnName().equals(name)) {
				return column;
			}
		}
		return null;
	}
	
}
