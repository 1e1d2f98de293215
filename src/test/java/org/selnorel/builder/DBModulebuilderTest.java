/*
 * Tests the module builder against the example design folder, writing generated sources into a
 * JUnit temporary folder. configured() gives each test a ready builder with a mysql config, the
 * "t_" prefix and an empty method array, which a test can then change one setting at a time.
 * generate() runs check() and then execute(), with a DesignDatabase built from the builder's own
 * getters. The tests cover three things: the generated sources compile and load, build() stops
 * with the message for the first missing setting, and the caller's own templates are rendered in
 * their configured charset.
 */
package org.selnorel.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.extra.template.TemplateConfig;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.selnorel.builder.design.DesignConfig;
import org.selnorel.builder.design.DesignDatabase;
import org.selnorel.builder.enums.BuilderDatabaseEnum;
import org.selnorel.builder.enums.BuilderMethodEnum;
import org.selnorel.core.util.LogicUtil;

/**
 * build() ends the JVM on valid settings, so these run its steps check() and execute() instead.
 */
public class DBModulebuilderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Returns the builder itself, so a test can override one setting, such as the package name or
	 * the design path, before calling build().
	 */
	private static AbstractModeleBuilder configured(String sourcePath) {
		DesignConfig designConfig = new DesignConfig();
		designConfig.setType(BuilderDatabaseEnum.mysql);
		designConfig.setTablePrefix("t_");
		designConfig.setMethods(new BuilderMethodEnum[0]);
		return DBModulebuilder.newBuilder().setDesignConfig(designConfig).setSourcePath(sourcePath)
				.setPackageName("org.example.shop").setDesignSourcePath(new File("example/design").getAbsolutePath());
	}

	/**
	 * The DesignDatabase reads the same config and design path that check() has just validated,
	 * because both come from the builder's getters.
	 */
	private static void generate(AbstractModeleBuilder builder) throws IOException {
		builder.check();
		builder.execute(new DesignDatabase(builder.getDesignConfig(), builder.getDesignSourcePath()));
	}

	@Test
	public void generatesBeansAndDaosThatCompile() throws Exception {
		File source = folder.newFolder("src");
		AbstractModeleBuilder builder = configured(source.getPath());
		// Selects the built-in templates; rendersTheCallersOwnTemplates supplies a TemplateConfig
		// instead.
		builder.useDefaultGroupTemplate();
		generate(builder);
		File classes = folder.newFolder("classes");
		List<String> args = new ArrayList<>(Arrays.asList("-d", classes.getPath()));
		List<String> names = new ArrayList<>();
		// loopFiles walks the tree recursively; keying each file by its parent folder and name
		// makes the set comparison independent of the package directories above bean and dao.
		for(File file:FileUtil.loopFiles(source)) {
			args.add(file.getPath());
			names.add(file.getParentFile().getName() + "/" + file.getName());
		}
		// The set holds exactly one bean and one DAO each for UserInfo and UserOrder; any extra or
		// missing file fails here.
		assertEquals(new HashSet<>(Arrays.asList("bean/UserInfo.java", "bean/UserOrder.java", "dao/UserInfoDAO.java",
				"dao/UserOrderDAO.java")), new HashSet<>(names));
		// All files go to the compiler in one call so that references between beans and DAOs
		// resolve; the null streams mean the compiler uses the standard streams, and 0 means
		// success.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
		// The class loader sees only the compiled output folder, and try-with-resources closes it.
		try (URLClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()})) {
			Class<?> dao = loader.loadClass("org.example.shop.dao.UserInfoDAO");
			// get(null) reads static fields; the table name keeps its "t_" prefix even though the
			// class name drops it.
			assertEquals("t_user_info", dao.getField("TABLE").get(null));
			assertEquals("user_id", dao.getField("PK").get(null));
			// The amount column's design type must come out as BigDecimal on the getter.
			assertEquals(BigDecimal.class, loader.loadClass("org.example.shop.bean.UserOrder").getMethod("getAmount").getReturnType());
		}
	}

	@Test
	public void buildStopsOnAMissingSettingBeforeWriting() {
		// The folder is only named, never created, so the final assertFalse can show that no
		// stopped build wrote anything.
		File source = new File(folder.getRoot(), "src");
		assertStops("没有指定生成的-配置参数", DBModulebuilder.builder().build());
		// A path of a single space counts as missing, the same as an unset one.
		assertStops("没有指定生成的-源码路径", configured(" "));
		assertStops("没有指定生成的-包名称", configured(source.getPath()).setPackageName(""));
		assertStops("没有指定生成的-源文件路径", configured(source.getPath()).setDesignSourcePath(null));
		assertFalse(source.exists());
	}

	/**
	 * assertThrows returns the thrown exception, so its message is compared exactly with the
	 * expected text.
	 */
	private static void assertStops(String message, AbstractModeleBuilder builder) {
		assertEquals(message, assertThrows(LogicUtil.LogicException.class, builder::build).getMessage());
	}

	@Test
	public void rendersTheCallersOwnTemplates() throws Exception {
		// GBK, not the platform's UTF-8, so the output must be written in the configured charset
		Charset gbk = CharsetUtil.CHARSET_GBK;
		File templates = folder.newFolder("templates");
		// The template named bean.btl produces bean/UserInfo.java and dao.btl produces
		// dao/UserOrderDAO.java, as the assertions below show.
		FileUtil.writeString("// ${table.className} ${table.remark}", new File(templates, "bean.btl"), gbk);
		FileUtil.writeString("// ${table.tableName} dao", new File(templates, "dao.btl"), gbk);
		File source = folder.newFolder("src");
		TemplateConfig templateConfig = new TemplateConfig(templates.getPath(), TemplateConfig.ResourceMode.FILE);
		templateConfig.setCharset(gbk);
		generate(configured(source.getPath()).setTemplateConfig(templateConfig));
		// The remark 用户 comes from the design files; reading back as GBK fails unless the output
		// was written in GBK.
		assertEquals("// UserInfo 用户", FileUtil.readString(new File(source, "bean/UserInfo.java"), gbk));
		assertEquals("// t_user_order dao", FileUtil.readString(new File(source, "dao/UserOrderDAO.java"), gbk));
	}
}
