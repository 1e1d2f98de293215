/*
 * Generates source files from XML table designs. build sets up a UTF-8 classpath template config
 * if none was given and checks the required settings. It then hands the source path to each
 * template, loads the design files into a DesignDatabase and renders every template for every
 * table. Subclasses choose the templates through getDesignTemplate and may add checks in verify,
 * and the chainable setters fill the fields that build and execute read.
 */
package org.selnorel.builder;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.template.Template;
import cn.hutool.extra.template.TemplateConfig;
import cn.hutool.extra.template.TemplateEngine;
import cn.hutool.extra.template.TemplateUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.selnorel.builder.design.DesignConfig;
import org.selnorel.builder.design.DesignDatabase;
import org.selnorel.builder.design.DesignTable;
import org.selnorel.builder.template.DesignTemplate;
import org.selnorel.core.util.LogicUtil;

/**
 * build启动 加载模型
 *
 *
 */
public abstract class AbstractModeleBuilder {

	/**
	 * Stays null until set or until build falls back to useDefaultGroupTemplate; its charset is
	 * also the encoding execute writes files with.
	 */
	private TemplateConfig templateConfig;
	private String sourcePath;  //源码路径
	private String packageName; //包名
	private String designSourcePath; //设计文件夹路径
	private DesignConfig designConfig;

	/**
	 * 校验参数并按模板生成代码
	 */
	public void build() throws Exception {
		if(templateConfig==null) {
			useDefaultGroupTemplate();
		}
		LogicUtil.isTrue(0, "没有指定生成的-配置参数", designConfig==null);
		LogicUtil.isTrue(0, "没有指定生成的-源码路径", StrUtil.isBlank(sourcePath));
		LogicUtil.isTrue(0, "没有指定生成的-包名称", StrUtil.isBlank(packageName));
		// Only null is checked here, unlike the blank checks on source path and package name, so
		// an empty design path still reaches DesignDatabase.
		LogicUtil.isTrue(0, "没有指定生成的-源文件路径", designSourcePath==null);
		// check runs before the design files are read, so each template's mkdir is called before
		// any file is written.
		check();
		verify();
		execute(new DesignDatabase(designConfig,designSourcePath));
		// completeInfo ends the JVM with System.exit(0), so build does not return to its caller
		// after generation.
		completeInfo();
	}

	/**
	 * Classpath mode resolves template names against the classpath.
	 */
	public void useDefaultGroupTemplate() {
		templateConfig = new TemplateConfig();
		templateConfig.setCharset(CharsetUtil.CHARSET_UTF_8);
		templateConfig.setResourceMode(TemplateConfig.ResourceMode.CLASSPATH);
	}

	public static void completeInfo() {
		System.out.println("*********************************************");
		System.out.println("*                                           *");
		System.out.println("**********代码生成完成-请刷新项目！**********");
		System.out.println("*                                           *");
		System.out.println("*********************************************");
		System.exit(0);
	}

	public abstract Map<String, DesignTemplate> getDesignTemplate();

	public void check() {
		getDesignTemplate().forEach((k,v)->{
			v.mkdir(getSourcePath());
		});
	}
	public void verify(){};

	public void execute(DesignDatabase designDatabase) throws IOException {
		TemplateEngine engine = TemplateUtil.createEngine(templateConfig);
		Collection<DesignTable> tables = designDatabase.getTables().values();
		// Tables render in parallel, so the engine and designDatabase are used from several
		// threads; each table gets its own binding map.
		tables.parallelStream().forEach(designTable -> {
			Map<String, DesignTemplate> templates = getDesignTemplate();
			//bean绑定
			Map<String, Object> bindingMap = new HashMap<>();
			bindingMap.put("database", designDatabase);
			bindingMap.put("table", designTable);
			bindingMap.put("templates", templates);

			for(Map.Entry<String, DesignTemplate> entry:templates.entrySet()) {
				DesignTemplate designTemplate = entry.getValue();
				Template template = engine.getTemplate(designTemplate.getTemplateName());
				// For class UserInfo with class suffix Dao and file suffix .java this yields
				// <path>/UserInfoDao.java; FileWriter overwrites an existing file.
				String pathname = designTemplate.getPath() + File.separator + designTable.getClassName() + designTemplate.getClassSuffix() + designTemplate.getFileSuffix();
				try (FileWriter fileWriter = new FileWriter(new File(pathname), templateConfig.getCharset())) {
					template.render(bindingMap, fileWriter);
					fileWriter.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public AbstractModeleBuilder setTemplateConfig(TemplateConfig templateConfig) {
		this.templateConfig = templateConfig;
		return this;
	}

	public AbstractModeleBuilder setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
		return this;
	}

	public AbstractModeleBuilder setPackageName(String packageName) {
		this.packageName = packageName;
		return this;
	}

	public AbstractModeleBuilder setDesignSourcePath(String designSourcePath) {
		this.designSourcePath = designSourcePath;
		return this;
	}

	public AbstractModeleBuilder setDesignConfig(DesignConfig designConfig) {
		this.designConfig = designConfig;
		return this;
	}

	public TemplateConfig getTemplateConfig() {
		return templateConfig;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getDesignSourcePath() {
		return designSourcePath;
	}

	public DesignConfig getDesignConfig() {
		return designConfig;
	}
	
}
