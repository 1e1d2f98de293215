/*
 * Extension record that adds the string properties type and cpuCacheLine to the inherited remarks,
 * as public fields with plain getters and setters.
 */
package org.selnorel.builder.extend;

public class DesignColumnExtend extends AbstractDesignExtend {
    public String type;
    public String cpuCacheLine;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCpuCacheLine() {
        return cpuCacheLine;
    }

    public void setCpuCacheLine(String cpuCacheLine) {
        this.cpuCacheLine = cpuCacheLine;
    }
}
