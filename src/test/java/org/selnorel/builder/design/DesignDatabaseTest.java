/*
 * Tests how DesignTable and DesignDatabase turn table XML into a model. config() builds a settings
 * object with the "t_" prefix and the Json and HashMap methods. table() parses a single XML
 * string, and load() writes files into a temporary folder and loads the whole folder. The cases
 * cover file discovery, class and field naming, primary keys, the date columns added with and
 * without log mode, table attributes, indexes, and foreign-key relations between tables.
 */
package org.selnorel.builder.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.XmlUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.selnorel.builder.enums.BuilderDatabaseEnum;
import org.selnorel.builder.enums.BuilderMethodEnum;
import org.selnorel.core.cache.AbstractCache;
import org.selnorel.core.util.LogicUtil;

public class DesignDatabaseTest {

	/**
	 * A subclass of AbstractCache, so that a table's cache attribute can name a class that loads.
	 */
	public static class TestCache extends AbstractCache {
	}

	/**
	 * Both columns are marked pk, which lets a test check that the first one becomes the key.
	 */
	private static final String USER = "<table name=\"t_user_info\"><columns>"
			+ "<column name=\"user_id\" type=\"long\" pk=\"true\"/><column name=\"user_name\" type=\"String\" pk=\"true\"/>"
			+ "</columns></table>";
	/**
	 * Three fk forms: "t_user_info:true", "t_shop:false" for a table absent from every folder the
	 * tests load, and a bare table name with no uniqueness part.
	 */
	private static final String ORDER = "<table name=\"t_user_order\"><columns><column name=\"order_id\" type=\"long\" pk=\"true\"/>"
			+ "<column name=\"user_id\" type=\"long\" fk=\"t_user_info:true\"/><column name=\"shop_id\" type=\"long\" fk=\"t_shop:false\"/>"
			+ "<column name=\"buyer_id\" type=\"long\" fk=\"t_user_info\"/></columns></table>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static DesignConfig config(BuilderDatabaseEnum type, boolean logMode) {
		DesignConfig designConfig = new DesignConfig();
		designConfig.setType(type);
		designConfig.setTablePrefix("t_");
		designConfig.setLogMode(logMode);
		designConfig.setMethods(new BuilderMethodEnum[] {BuilderMethodEnum.Json, BuilderMethodEnum.HashMap});
		return designConfig;
	}

	/**
	 * Parses the string and takes its root element directly, with no file or folder involved.
	 */
	private static DesignTable table(DesignConfig designConfig, String xml) {
		return new DesignTable(XmlUtil.getRootElement(XmlUtil.parseXml(xml)), designConfig);
	}

	private static List<String> fieldNames(DesignTable table) {
		return table.getColumns().stream().map(DesignColumn::getFieldName).collect(Collectors.toList());
	}

	/**
	 * The arguments alternate between a relative path and its content, so an odd count fails with
	 * an index error; writeUtf8String creates subfolders such as sub/.
	 */
	private DesignDatabase load(String... files) {
		for(int i=0;i<files.length;i+=2) {
			FileUtil.writeUtf8String(files[i+1], new File(folder.getRoot(), files[i]));
		}
		return new DesignDatabase(config(BuilderDatabaseEnum.mysql, false), folder.getRoot().getAbsolutePath());
	}

	@Test
	public void loadsEveryXmlFileUnderTheFolderKeyedByTableName() {
		// order.xml sits in a subfolder and is still found, while notes.txt contributes no table.
		DesignDatabase database = load("user.xml", USER, "sub/order.xml", ORDER, "notes.txt", "not a design");
		assertEquals(new HashSet<>(Arrays.asList("t_user_info", "t_user_order")), database.getTables().keySet());
		DesignTable user = database.getTables().get("t_user_info");
		assertEquals("UserInfo", user.getClassName());
		// Without log mode, createDate and modifiedDate follow the declared columns.
		assertEquals(Arrays.asList("userId", "userName", "createDate", "modifiedDate"), fieldNames(user));
		assertEquals("user_id", user.getPk().getColumnName());
	}

	@Test
	public void namesAreCamelCasedWithoutPrefixAndMongodbKeepsId() {
		String xml = "<table name=\"shop_item\"><columns><column name=\"_id\" type=\"String\"/></columns></table>";
		DesignTable mysql = table(config(BuilderDatabaseEnum.mysql, false), xml);
		assertEquals("ShopItem", mysql.getClassName());
		assertEquals("id", fieldNames(mysql).get(0));
		assertEquals("_id", fieldNames(table(config(BuilderDatabaseEnum.mongodb, false), xml)).get(0));
	}

	@Test
	public void firstPkWinsAndLogModeAppendsLogDate() {
		// In log mode only logDate is appended, in place of the two date columns.
		DesignTable user = table(config(BuilderDatabaseEnum.mysql, true), USER);
		assertSame(user.getColumns().get(0), user.getPk());
		assertEquals(Arrays.asList("userId", "userName", "logDate"), fieldNames(user));
		// A table with no columns has a null pk.
		assertNull(table(config(BuilderDatabaseEnum.mysql, false), "<table name=\"t\"><columns/></table>").getPk());
	}

	@Test
	public void methodsAreMergedSyncBlankStaysNullAndCacheClassIsLoaded() {
		DesignConfig designConfig = config(BuilderDatabaseEnum.mysql, false);
		DesignTable table = table(designConfig, "<table name=\"t\" methods=\"findByName,json\" sync=\"false\" cache=\""
				+ TestCache.class.getName() + "\"><columns/></table>");
		// The config's Json and HashMap methods appear lowercased, the table's duplicate json
		// collapses into them, and findByName keeps its case.
		assertEquals(new HashSet<>(Arrays.asList("json", "hashmap", "findByName")), table.getMethods());
		assertEquals(Boolean.FALSE, table.getSync());
		assertSame(TestCache.class, table.getCache());
		// A blank sync attribute gives null rather than false, and a missing cache gives a null
		// class.
		DesignTable plain = table(designConfig, "<table name=\"t\" sync=\" \"><columns/></table>");
		assertNull(plain.getSync());
		assertNull(plain.getCache());
	}

	@Test
	public void indexesNameDeclaredOrDateColumnsOnly() {
		DesignTable user = table(config(BuilderDatabaseEnum.mysql, false),
				USER.replace("</table>", "<indexs><index columns=\"user_name,create_date\" unique=\"true\"/></indexs></table>"));
		DesignIndex index = user.getIndexs().get(0);
		assertTrue(index.isUnique());
		assertEquals(Arrays.asList(user.getByName("user_name"), user.getByName("create_date")), index.getColumns());
		// create_date exists only without log mode, so in log mode the same index fails to find
		// its column.
		LogicUtil.LogicException e = assertThrows(LogicUtil.LogicException.class, () -> table(config(BuilderDatabaseEnum.mysql, true),
				USER.replace("</table>", "<indexs><index columns=\"create_date\"/></indexs></table>")));
		assertEquals("the table not find column", e.getMessage());
	}

	@Test
	public void foreignKeyRelatesTheReferencedTableAndIndexesItsColumn() {
		DesignDatabase database = load("user.xml", USER, "order.xml", ORDER);
		DesignTable user = database.getTables().get("t_user_info");
		DesignTable order = database.getTables().get("t_user_order");
		// The user table gets one relation for each fk pointing at it: user_id, which is unique,
		// and buyer_id, which is not.
		assertEquals(2, user.getRelations().size());
		DesignRelation relation = user.getRelations().get(0);
		assertSame(order, relation.getTable());
		assertSame(order.getByName("user_id"), relation.getColumn());
		assertTrue(relation.isUnique());
		// an fk without the uniqueness part relates and indexes as not unique
		assertSame(order.getByName("buyer_id"), user.getRelations().get(1).getColumn());
		assertFalse(user.getRelations().get(1).isUnique());
		// t_shop is not in the folder, so shop_id gets no index
		assertEquals(2, order.getIndexs().size());
		assertEquals(Arrays.asList(order.getByName("user_id")), order.getIndexs().get(0).getColumns());
		assertTrue(order.getIndexs().get(0).isUnique());
		assertFalse(order.getIndexs().get(1).isUnique());
	}
}
