import java.io.File;

import org.selnorel.builder.DBModulebuilder;
import org.selnorel.builder.design.DesignConfig;
import org.selnorel.builder.enums.BuilderDatabaseEnum;
import org.selnorel.builder.enums.BuilderMethodEnum;

/**
 * 示例: generates target/example/bean and target/example/dao from the tables in example/design.
 * A relative design folder is read from the classpath (hutool FileUtil), so an absolute one is given.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		DesignConfig designConfig = new DesignConfig();
		designConfig.setType(BuilderDatabaseEnum.mysql);
		designConfig.setDatabaseName("shop");
		designConfig.setTablePrefix("t_");
		designConfig.setMethods(new BuilderMethodEnum[] {BuilderMethodEnum.Json});
		DBModulebuilder.newBuilder()
				.setDesignConfig(designConfig)
				.setSourcePath("target/example")
				.setPackageName("org.example.shop")
				.setDesignSourcePath(new File("example/design").getAbsolutePath())
				.build();
	}
}
