/*
 * Base for code templates: holds the builder given at construction, which subclasses use to derive
 * the package and output path; each subclass also names its template and class suffix, and .java
 * is the default file suffix.
 */
package org.selnorel.builder.template;

import java.io.File;

import org.selnorel.builder.AbstractModeleBuilder;

public abstract class DesignTemplate {
    private AbstractModeleBuilder builder;
    public DesignTemplate(AbstractModeleBuilder builder) {
        this.builder =builder;
    }

    /**
     * Creates the getPath() directory, with any missing parents, when it is absent.
     */
    public void mkdir(String sourcePath) {
        File file =new File(getPath());
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
    }
    public String getFileSuffix() {
        return ".java";
    }

    /**
     * 获取子类后缀
     * @return
     */
    public abstract String getClassSuffix();

    /**
     * 获取子类模板名称
     * @return
     */
    public abstract String getTemplateName();

    /**
     * 获取子类生成的java文件路径
     * @return
     */
    public abstract String getPath();
    /**
     * 获取子类生成的package
     * @return
     */
    public abstract String getPackage();

    public AbstractModeleBuilder getBuilder() {
        return builder;
    }
}
