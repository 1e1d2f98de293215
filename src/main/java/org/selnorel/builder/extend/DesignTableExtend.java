/*
 * Extension record that adds five string properties (order, cacheType, beanProxy, cacheProxy and
 * daoProxy) to the inherited remarks; the inherited encoder writes none of them.
 */
package org.selnorel.builder.extend;

public class DesignTableExtend extends AbstractDesignExtend {
    /**
     * Fields are public and setters store any value unchecked, null included, so a direct field
     * write and a setter call behave alike.
     */
    public String order;
    public String cacheType;
    public String beanProxy;
    public String cacheProxy;
    public String daoProxy;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getCacheType() {
        return cacheType;
    }

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    public String getBeanProxy() {
        return beanProxy;
    }

    public void setBeanProxy(String beanProxy) {
        this.beanProxy = beanProxy;
    }

    public String getCacheProxy() {
        return cacheProxy;
    }

    public void setCacheProxy(String cacheProxy) {
        this.cacheProxy = cacheProxy;
    }

    public String getDaoProxy() {
        return daoProxy;
    }

    public void setDaoProxy(String daoProxy) {
        this.daoProxy = daoProxy;
    }
}
