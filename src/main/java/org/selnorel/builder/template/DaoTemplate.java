/*
 * DAO template: renders dao.btl into the builder's package plus .dao and into a dao folder under
 * its source path, with the class suffix DAO.
 */
package org.selnorel.builder.template;

import java.io.File;

import org.selnorel.builder.AbstractModeleBuilder;

public class DaoTemplate extends DesignTemplate {
    public DaoTemplate(AbstractModeleBuilder builder) {
        super(builder);
    }

    @Override
    public String getTemplateName() {
        return "dao.btl";
    }

    @Override
    public String getPackage() {
        // For package org.demo this yields org.demo.dao.
        return getBuilder().getPackageName()+"."+"dao";
    }

    @Override
    public String getPath() {
        return this.getBuilder().getSourcePath() + File.separator + "dao";
    }

    @Override
    public String getClassSuffix() {
        return "DAO";
    }
}
