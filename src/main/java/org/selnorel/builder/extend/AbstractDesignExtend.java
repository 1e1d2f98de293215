/*
 * Base for extension records that carry remarks, with helpers that turn key=value text into a map
 * and back.
 */
package org.selnorel.builder.extend;

import cn.hutool.core.util.StrUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractDesignExtend {
    public String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Trims the text, splits it on newlines, then splits each line on '=' and drops blank parts; a
     * line that does not give exactly two parts, such as a=b=c, is skipped, and a repeated key
     * keeps its last value.
     */
    public Map<String, String> decoder(String content) {
        Map<String,String> spreadMap =new HashMap<>();

        content =content.trim();
        List<String> spreads =StrUtil.split(content,'\n',true, true);

        final char C_EQ ='=';
        for (String spread:spreads) {
            List<String> spread_unit =StrUtil.split(spread,C_EQ,true, true);
            if (spread_unit.size()!=2){continue;}
            String key =spread_unit.get(0);
            String val =spread_unit.get(1);

            spreadMap.put(key,val);
        }
        return spreadMap;
    }

    /**
     * Writes only the remarks entry, as remarks=value; because map keys are unique, the
     * backslash-n separator is never appended.
     */
    public String encoder(Map<String,String> map) {
        StringBuffer sb =new StringBuffer();
        int i=0;
        final char C_EQ ='=';
        for (Map.Entry<String,String> e:map.entrySet()) {
            if (!"remarks".equals(e.getKey())){continue;}
            if (i>0){sb.append("\\n");}
            sb.append(e.getKey()).append(C_EQ).append(e.getValue());
            i++;
        }
        return sb.toString();
    }
}
