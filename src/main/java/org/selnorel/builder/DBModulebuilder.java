/*
 * Database model builder supplying a bean template under key struct and a DAO template under key
 * dao.
 */
package org.selnorel.builder;

import java.util.HashMap;
import java.util.Map;

import lombok.Builder;

import org.selnorel.builder.template.BeanTemplate;
import org.selnorel.builder.template.DaoTemplate;
import org.selnorel.builder.template.DesignTemplate;

/**
 * 数据库模型生成器
 *
 */
@Builder
public class DBModulebuilder extends AbstractModeleBuilder {

	public static DBModulebuilder newBuilder() {
		return new DBModulebuilder();
	}
	
	/**
	 * Builds a new map per call, and execute calls it once per table, so each table gets fresh
	 * template objects.
	 */
	@Override
	public Map<String, DesignTemplate> getDesignTemplate() {
		Map<String, DesignTemplate> designTemplates = new HashMap<>();
		designTemplates.put("struct", new BeanTemplate(this));
		designTemplates.put("dao", new DaoTemplate(this));
		return designTemplates;
	}

	@Override
	public void verify(){};
	
}
