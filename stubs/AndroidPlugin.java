// Stand-in for the Android Gradle plugin with kotlin-android and kotlin-kapt, which no registry
// here serves. It creates the configurations that the build script fills and the `android`
// extension with only the members that the script calls; it builds no app.
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.gradle.api.Action;
import org.gradle.api.JavaVersion;
import org.gradle.api.Named;
import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.model.ObjectFactory;

public class AndroidPlugin implements Plugin<Project> {
  public void apply(Project project) {
    // Only these four configurations exist afterwards, unlike the real Android and Kotlin plugins,
    // which also create api, compileOnly, runtimeOnly and per-variant configurations.
    for (String name : new String[] { "implementation", "kapt", "testImplementation", "androidTestImplementation" })
      project.getConfigurations().create(name);
    project.getExtensions().create("android", AndroidExtension.class, project);
  }

  public static class AndroidExtension {
    private final Project project;
    private final DefaultConfig defaultConfig;
    private final NamedDomainObjectContainer<BuildType> buildTypes;
    private final CompileOptions compileOptions;
    private final KotlinOptions kotlinOptions;
    private final BuildFeatures buildFeatures;
    private String namespace;
    private Integer compileSdk;

    @Inject
    public AndroidExtension(Project project) {
      ObjectFactory objects = project.getObjects();
      this.project = project;
      defaultConfig = objects.newInstance(DefaultConfig.class);
      // The container starts empty and makes a build type on first mention, unlike the Android
      // Gradle plugin, whose container already holds debug and release.
      buildTypes = objects.domainObjectContainer(BuildType.class, name -> objects.newInstance(BuildType.class, name, project));
      compileOptions = objects.newInstance(CompileOptions.class);
      kotlinOptions = objects.newInstance(KotlinOptions.class);
      buildFeatures = objects.newInstance(BuildFeatures.class);
    }

    public String getNamespace() {
      return namespace;
    }

    public void setNamespace(String namespace) {
      this.namespace = namespace;
    }

    public Integer getCompileSdk() {
      return compileSdk;
    }

    public void setCompileSdk(Integer compileSdk) {
      this.compileSdk = compileSdk;
    }

    /**
     * Places the bare name directly under the build directory and accepts any name, unlike the
     * Android Gradle plugin, which puts the file in an intermediates folder and rejects names it
     * does not know.
     */
    public File getDefaultProguardFile(String name) {
      return new File(project.getBuildDir(), name);
    }

    public DefaultConfig getDefaultConfig() {
      return defaultConfig;
    }

    public void defaultConfig(Action<? super DefaultConfig> action) {
      action.execute(defaultConfig);
    }

    public NamedDomainObjectContainer<BuildType> getBuildTypes() {
      return buildTypes;
    }

    public void buildTypes(Action<? super NamedDomainObjectContainer<BuildType>> action) {
      action.execute(buildTypes);
    }

    public CompileOptions getCompileOptions() {
      return compileOptions;
    }

    public void compileOptions(Action<? super CompileOptions> action) {
      action.execute(compileOptions);
    }

    public KotlinOptions getKotlinOptions() {
      return kotlinOptions;
    }

    public void kotlinOptions(Action<? super KotlinOptions> action) {
      action.execute(kotlinOptions);
    }

    public BuildFeatures getBuildFeatures() {
      return buildFeatures;
    }

    public void buildFeatures(Action<? super BuildFeatures> action) {
      action.execute(buildFeatures);
    }
  }

  public static class DefaultConfig {
    private String applicationId;
    private Integer minSdk;
    private Integer targetSdk;
    private Integer versionCode;
    private String versionName;
    private String testInstrumentationRunner;

    public String getApplicationId() {
      return applicationId;
    }

    public void setApplicationId(String applicationId) {
      this.applicationId = applicationId;
    }

    public Integer getMinSdk() {
      return minSdk;
    }

    public void setMinSdk(Integer minSdk) {
      this.minSdk = minSdk;
    }

    public Integer getTargetSdk() {
      return targetSdk;
    }

    public void setTargetSdk(Integer targetSdk) {
      this.targetSdk = targetSdk;
    }

    public Integer getVersionCode() {
      return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
      this.versionCode = versionCode;
    }

    public String getVersionName() {
      return versionName;
    }

    public void setVersionName(String versionName) {
      this.versionName = versionName;
    }

    public String getTestInstrumentationRunner() {
      return testInstrumentationRunner;
    }

    public void setTestInstrumentationRunner(String runner) {
      this.testInstrumentationRunner = runner;
    }
  }

  public static class BuildType implements Named {
    private final String name;
    private final Project project;
    private final List<File> proguardFiles = new ArrayList<>();
    private boolean minifyEnabled;

    @Inject
    public BuildType(String name, Project project) {
      this.name = name;
      this.project = project;
    }

    public String getName() {
      return name;
    }

    public boolean isMinifyEnabled() {
      return minifyEnabled;
    }

    public void setMinifyEnabled(boolean minifyEnabled) {
      this.minifyEnabled = minifyEnabled;
    }

    public List<File> getProguardFiles() {
      return proguardFiles;
    }

    public void proguardFiles(Object... files) {
      for (Object file : files)
        proguardFiles.add(project.file(file));
    }
  }

  public static class CompileOptions {
    private JavaVersion sourceCompatibility;
    private JavaVersion targetCompatibility;

    public JavaVersion getSourceCompatibility() {
      return sourceCompatibility;
    }

    public void setSourceCompatibility(JavaVersion version) {
      this.sourceCompatibility = version;
    }

    public JavaVersion getTargetCompatibility() {
      return targetCompatibility;
    }

    public void setTargetCompatibility(JavaVersion version) {
      this.targetCompatibility = version;
    }
  }

  public static class KotlinOptions {
    private String jvmTarget;

    public String getJvmTarget() {
      return jvmTarget;
    }

    public void setJvmTarget(String jvmTarget) {
      this.jvmTarget = jvmTarget;
    }
  }

  public static class BuildFeatures {
    private Boolean viewBinding;

    public Boolean getViewBinding() {
      return viewBinding;
    }

    public void setViewBinding(Boolean viewBinding) {
      this.viewBinding = viewBinding;
    }
  }
}
