import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class DependenciesClosure extends Closure implements GeneratedClosure, ScriptOrigin {
  private static final String originalClassName = "_BuildScript_$_run_closure2";
  
  private static final String signature = "15fb857e48856519b9b1645d660c3a71";
  
  private static ClassInfo staticClassInfo;
  
  public static transient boolean __$stMC;
  
  private static SoftReference callSiteArray;
  
  public String getOriginalClassName() {
    return originalClassName;
  }
  
  public String getContentHash() {
    return signature;
  }
  
  public DependenciesClosure(Object outerInstance, Object thisObject) {
    super(outerInstance, thisObject);
    $getCallSiteArray();
  }
  
  public Object doCall(Object it) throws Throwable {
    CallSite[] arrayOfCallSite = $getCallSiteArray();
    Object roomVersion = "2.4.3";
    Object navVersion = "2.5.2";
    arrayOfCallSite[0].callCurrent(this, new GStringImpl(new Object[] { navVersion }, new String[] { "androidx.navigation:navigation-fragment-ktx:", "" }));
    arrayOfCallSite[1].callCurrent(this, new GStringImpl(new Object[] { navVersion }, new String[] { "androidx.navigation:navigation-ui-ktx:", "" }));
    arrayOfCallSite[2].callCurrent(this, new GStringImpl(new Object[] { navVersion }, new String[] { "androidx.navigation:navigation-safe-args-gradle-plugin:", "" }));
    arrayOfCallSite[3].callCurrent(this, new GStringImpl(new Object[] { roomVersion }, new String[] { "androidx.room:room-runtime:", "" }));
    arrayOfCallSite[4].callCurrent(this, new GStringImpl(new Object[] { roomVersion }, new String[] { "androidx.room:room-compiler:", "" }));
    arrayOfCallSite[5].callCurrent(this, new GStringImpl(new Object[] { roomVersion }, new String[] { "androidx.room:room-ktx:", "" }));
    arrayOfCallSite[6].callCurrent(this, "com.google.android.material:material:1.6.1");
    arrayOfCallSite[7].callCurrent(this, "org.jetbrains.kotlinx:kotlinx-coroutines-android:1.6.1");
    arrayOfCallSite[8].callCurrent(this, 
        arrayOfCallSite[9].callCurrent(this, 
          ScriptBytecodeAdapter.createMap(new Object[] { "dir", "libs", "include", ScriptBytecodeAdapter.createList(new Object[] { "*.jar" }) })));
    arrayOfCallSite[10].callCurrent(this, "androidx.core:core-ktx:1.9.0");
    arrayOfCallSite[11].callCurrent(this, "androidx.appcompat:appcompat:1.5.1");
    arrayOfCallSite[12].callCurrent(this, "com.google.android.material:material:1.6.1");
    arrayOfCallSite[13].callCurrent(this, "androidx.constraintlayout:constraintlayout:2.1.4");
    arrayOfCallSite[14].callCurrent(this, "junit:junit:4.13.2");
    arrayOfCallSite[15].callCurrent(this, "androidx.test.ext:junit:1.1.3");
    return arrayOfCallSite[16].callCurrent(this, "androidx.test.espresso:espresso-core:3.4.0");
  }
  
  @Generated
  public Object doCall() throws Throwable {
    $getCallSiteArray();
    return doCall(null);
  }
  
  protected MetaClass $getStaticMetaClass() {
    if (getClass() != DependenciesClosure.class)
      return ScriptBytecodeAdapter.initMetaClass(this); 
    ClassInfo classInfo = staticClassInfo;
    if (classInfo == null)
      staticClassInfo = classInfo = ClassInfo.getClassInfo(getClass()); 
    return classInfo.getMetaClass();
  }
  
  // Call site names, indexed as used in doCall(Object)
  private static void $createCallSiteArray_1(String[] names) {
    names[0] = "implementation";
    names[1] = "implementation";
    names[2] = "implementation";
    names[3] = "implementation";
    names[4] = "kapt";
    names[5] = "implementation";
    names[6] = "implementation";
    names[7] = "implementation";
    names[8] = "implementation";
    names[9] = "fileTree";
    names[10] = "implementation";
    names[11] = "implementation";
    names[12] = "implementation";
    names[13] = "implementation";
    names[14] = "testImplementation";
    names[15] = "androidTestImplementation";
    names[16] = "androidTestImplementation";
  }
  
  private static CallSiteArray $createCallSiteArray() {
    String[] names = new String[17];
    $createCallSiteArray_1(names);
    return new CallSiteArray(DependenciesClosure.class, names);
  }
  
  // Call sites are cached softly and rebuilt once collected
  private static CallSite[] $getCallSiteArray() {
    CallSiteArray array;
    if (callSiteArray == null || (array = (CallSiteArray) callSiteArray.get()) == null) {
      array = $instrumentedCallSiteArray();
      callSiteArray = new SoftReference<>(array);
    } 
    return array.array;
  }
  
  private static CallSiteArray $instrumentedCallSiteArray() {
    CallSiteArray array = $createCallSiteArray();
    Instrumented.groovyCallSites(array);
    return array;
  }
}
