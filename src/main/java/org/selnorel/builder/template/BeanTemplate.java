/*
 * Bean template: renders bean.btl into the builder's package plus .bean and into a bean folder
 * under its source path, with no class suffix.
 */
package org.selnorel.builder.template;

import java.io.File;

import org.selnorel.builder.AbstractModeleBuilder;

public class BeanTemplate extends DesignTemplate {
    public BeanTemplate(AbstractModeleBuilder builder) {
        super(builder);
    }

    @Override
    public String getTemplateName() {
        return "bean.btl";
    }

    @Override
    public String getPackage() {

        // For package org.demo this yields org.demo.bean.
        return getBuilder().getPackageName()+"."+"bean";
    }

    @Override
    public String getPath() {
        return this.getBuilder().getSourcePath() + File.separator + "bean";
    }

    @Override
    public String getClassSuffix() {
        return "";
    }
}
