// The start: does Gradle's part for the build script. It builds a real Gradle project on the
// folder that it is given, applies the stand-in Android plugin, runs BuildScript on it as Gradle
// runs a compiled build script, and prints what the script configured.
import java.io.File;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.FileCollectionDependency;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;

public class RunBuildScript {
  public static void main(String[] args) {
    String home = System.getenv("GRADLE_USER_HOME");
    File userHome = home != null ? new File(home) : new File(System.getProperty("user.home"), ".gradle");
    Project project = configure(new File(args[0]).getAbsoluteFile(), userHome);
    AndroidPlugin.AndroidExtension android = project.getExtensions().getByType(AndroidPlugin.AndroidExtension.class);
    System.out.println("namespace: " + android.getNamespace());
    System.out.println("compileSdk: " + android.getCompileSdk());
    AndroidPlugin.DefaultConfig config = android.getDefaultConfig();
    System.out.println("defaultConfig.applicationId: " + config.getApplicationId());
    System.out.println("defaultConfig.minSdk: " + config.getMinSdk());
    System.out.println("defaultConfig.targetSdk: " + config.getTargetSdk());
    System.out.println("defaultConfig.versionCode: " + config.getVersionCode());
    System.out.println("defaultConfig.versionName: " + config.getVersionName());
    System.out.println("defaultConfig.testInstrumentationRunner: " + config.getTestInstrumentationRunner());
    for (AndroidPlugin.BuildType type : android.getBuildTypes()) {
      System.out.println("buildTypes." + type.getName() + ".minifyEnabled: " + type.isMinifyEnabled());
      System.out.println("buildTypes." + type.getName() + ".proguardFiles: " + type.getProguardFiles());
    }
    System.out.println("compileOptions.sourceCompatibility: " + android.getCompileOptions().getSourceCompatibility());
    System.out.println("compileOptions.targetCompatibility: " + android.getCompileOptions().getTargetCompatibility());
    System.out.println("kotlinOptions.jvmTarget: " + android.getKotlinOptions().getJvmTarget());
    System.out.println("buildFeatures.viewBinding: " + android.getBuildFeatures().getViewBinding());
    for (Configuration configuration : project.getConfigurations()) {
      System.out.println(configuration.getName() + ":");
      for (Dependency dependency : configuration.getDependencies()) {
        if (dependency instanceof FileCollectionDependency files)
          files.getFiles().forEach(file -> System.out.println("  " + file));
        else
          System.out.println("  " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
      }
    }
  }

  // Builds the project, applies the stand-in plugin, then hands the project to the script and runs it.
  public static Project configure(File projectDir, File gradleUserHome) {
    // ProjectBuilder is from Gradle's test fixtures: it makes a single project without a real
    // Gradle build, so no settings script is evaluated first, unlike a normal Gradle run, which
    // reads settings before it configures projects.
    Project project = ProjectBuilder.builder().withProjectDir(projectDir).withGradleUserHomeDir(gradleUserHome).build();
    project.getPluginManager().apply(AndroidPlugin.class);
    BuildScript script = new BuildScript();
    script.init(project, ((ProjectInternal) project).getServices());
    script.run();
    return project;
  }
}
