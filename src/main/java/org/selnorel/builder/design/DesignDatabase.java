/*
 * Loads every .xml design file below the design folder into DesignTable objects keyed by table
 * name, then links tables through their fk attributes. Linking runs only after all files are read
 * because a foreign key may name a table from a later file.
 */
package org.selnorel.builder.design;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.XmlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

@Getter
@Setter
@ToString
public class DesignDatabase {

	private DesignConfig designConfig;
	private Map<String, DesignTable> tables = new HashMap<>();
	
	/**
	 * 加载设计文件夹下的xml表描述文件
	 * @param designConfig
	 * @param designSourcePath
	 */
	public DesignDatabase(DesignConfig designConfig,String designSourcePath) {
		this.designConfig = designConfig;
		// loopFiles also walks subfolders; two files with the same table name leave only the later
		// one in the map.
		List<File> designFiles =FileUtil.loopFiles(designSourcePath, f->f.getName().endsWith(".xml")) ;
		for(File designFile:designFiles) {
			Document dom = XmlUtil.readXML(designFile);
    		Element design = XmlUtil.getRootElement(dom);
			DesignTable designTable = new DesignTable(design,designConfig);
			tables.put(designTable.getTableName(), designTable);
		}
		stuffRelation();
	}
	
	private void stuffRelation() {
		tables.forEach((k,v)->{
			List<DesignColumn> columns = v.getColumns();
			for(DesignColumn column:columns) {
				// fk格式: 表名:是否唯一
				String[] fkArray = StrUtil.split(column.getFk(),":");
				if(ArrayUtil.isEmpty(fkArray)) continue;
				DesignTable table = tables.get(fkArray[0]);
				// An fk naming a table that was not loaded is ignored.
				if(table==null) continue;
				// The referenced table records a relation back to this table and column. This
				// table gets a one-column index with the same uniqueness, false when the fk gives none.
				boolean unique = fkArray.length>1 && Boolean.valueOf(fkArray[1]);
				DesignRelation relation = new DesignRelation(v, column, unique);
				table.getRelations().add(relation);
				List<DesignColumn> indexColumns = new ArrayList<>();
				indexColumns.add(column);
				v.getIndexs().add(new DesignIndex(indexColumns, unique));
			}
		});
	}
}
