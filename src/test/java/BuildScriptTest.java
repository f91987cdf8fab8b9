import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import groovy.lang.MissingMethodException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.ExternalModuleDependency;
import org.gradle.api.artifacts.FileCollectionDependency;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildScriptTest {
  /**
   * JUnit gives each test a new empty folder here, so the libs folder made in one test never
   * reaches another.
   */
  @TempDir
  File projectDir;

  /**
   * Passed to ProjectBuilder as the Gradle user home, so each test also gets its own empty one.
   */
  @TempDir
  File gradleUserHome;

  /**
   * getByType throws when no extension of that type was registered, so this works only on projects
   * that had AndroidPlugin applied.
   */
  private AndroidPlugin.AndroidExtension android(Project project) {
    return project.getExtensions().getByType(AndroidPlugin.AndroidExtension.class);
  }

  @Test
  void androidBlockSetsTheAppValues() {
    AndroidPlugin.AndroidExtension android = android(RunBuildScript.configure(projectDir, gradleUserHome));
    AndroidPlugin.DefaultConfig config = android.getDefaultConfig();
    assertEquals("com.example.notepad", android.getNamespace());
    assertEquals(33, android.getCompileSdk());
    // The six defaultConfig values are compared as one list, so a mismatch shows all of them at
    // once: application id, min and target SDK, version code, version name and test runner.
    assertEquals(List.of("com.example.notepad", 21, 33, 1, "1.0", "androidx.test.runner.AndroidJUnitRunner"),
        List.of(config.getApplicationId(), config.getMinSdk(), config.getTargetSdk(), config.getVersionCode(),
            config.getVersionName(), config.getTestInstrumentationRunner()));
    assertEquals(JavaVersion.VERSION_1_8, android.getCompileOptions().getSourceCompatibility());
    assertEquals(JavaVersion.VERSION_1_8, android.getCompileOptions().getTargetCompatibility());
    assertEquals("1.8", android.getKotlinOptions().getJvmTarget());
    assertEquals(true, android.getBuildFeatures().getViewBinding());
  }

  @Test
  void releaseBuildTypeTakesTheDefaultAndTheProjectProguardFiles() {
    Project project = RunBuildScript.configure(projectDir, gradleUserHome);
    AndroidPlugin.BuildType release = android(project).getBuildTypes().getByName("release");
    // The default file resolves under the project's build directory through the stub's
    // getDefaultProguardFile, and proguard-rules.pro resolves against the project folder through
    // project.file; the list keeps the order in which the script passed the files.
    assertEquals(List.of(new File(project.getBuildDir(), "proguard-android-optimize.txt"), new File(projectDir, "proguard-rules.pro")),
        release.getProguardFiles());
  }

  @Test
  void dependenciesFillEachConfiguration() {
    Map<String, List<String>> modules = new TreeMap<>();
    // Each configuration is keyed by name, keeping only external module dependencies written as
    // group:name:version. File dependencies such as the libs tree are left out. The map is
    // compared by content, so key order does not matter, but any configuration beyond the four
    // expected ones fails the check.
    for (Configuration configuration : RunBuildScript.configure(projectDir, gradleUserHome).getConfigurations())
      modules.put(configuration.getName(), configuration.getDependencies().withType(ExternalModuleDependency.class).stream()
          .map(d -> d.getGroup() + ":" + d.getName() + ":" + d.getVersion()).toList());
    assertEquals(Map.of(
        "implementation", List.of(
            "androidx.navigation:navigation-fragment-ktx:2.5.2",
            "androidx.navigation:navigation-ui-ktx:2.5.2",
            "androidx.navigation:navigation-safe-args-gradle-plugin:2.5.2",
            "androidx.room:room-runtime:2.4.3",
            "androidx.room:room-ktx:2.4.3",
            "com.google.android.material:material:1.6.1",
            "org.jetbrains.kotlinx:kotlinx-coroutines-android:1.6.1",
            "androidx.core:core-ktx:1.9.0",
            "androidx.appcompat:appcompat:1.5.1",
            "androidx.constraintlayout:constraintlayout:2.1.4"),
        "kapt", List.of("androidx.room:room-compiler:2.4.3"),
        "testImplementation", List.of("junit:junit:4.13.2"),
        "androidTestImplementation", List.of("androidx.test.ext:junit:1.1.3", "androidx.test.espresso:espresso-core:3.4.0")),
        modules);
  }

  @Test
  void fileTreeTakesOnlyTheJarsInLibs() throws IOException {
    File libs = new File(projectDir, "libs");
    libs.mkdir();
    // Each file just holds its own name as text; notes.txt is there to check that files not ending
    // in .jar are left out.
    for (String name : List.of("a.jar", "b.jar", "notes.txt"))
      Files.writeString(new File(libs, name).toPath(), name);
    Configuration implementation = RunBuildScript.configure(projectDir, gradleUserHome).getConfigurations().getByName("implementation");
    // Takes the first file-collection dependency in implementation, so the test relies on the
    // script adding just one.
    FileCollectionDependency tree = implementation.getDependencies().withType(FileCollectionDependency.class).iterator().next();
    assertEquals(Set.of(new File(libs, "a.jar"), new File(libs, "b.jar")), tree.getFiles().getFiles());
  }

  @Test
  void withoutTheAndroidPluginTheAndroidBlockFailsUnwrapped() {
    // Built as configure builds it, but without applying AndroidPlugin, so no android extension
    // exists.
    Project project = ProjectBuilder.builder().withProjectDir(projectDir).withGradleUserHomeDir(gradleUserHome).build();
    BuildScript script = new BuildScript();
    // As in configure, init hands the script its target project and that project's services before
    // run is called.
    script.init(project, ((ProjectInternal) project).getServices());
    // The method name carried by the exception must be android, showing the failure comes from the
    // android block itself.
    assertEquals("android", assertThrows(MissingMethodException.class, script::run).getMethod());
  }
}
