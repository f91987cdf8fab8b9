import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class AndroidClosure extends Closure implements GeneratedClosure, ScriptOrigin {
  private static final String originalClassName = "_BuildScript_$_run_closure1";
  
  private static final String signature = "615df67be23cf1a564d9547af7a7eae1";
  
  private static ClassInfo staticClassInfo;
  
  public static transient boolean __$stMC;
  
  private static SoftReference callSiteArray;
  
  public String getOriginalClassName() {
    return originalClassName;
  }
  
  public String getContentHash() {
    return signature;
  }
  
  public AndroidClosure(Object outerInstance, Object thisObject) {
    super(outerInstance, thisObject);
    $getCallSiteArray();
  }
  
  public Object doCall(Object it) throws Throwable {
    CallSite[] arrayOfCallSite = $getCallSiteArray();
    arrayOfCallSite[0].callCurrent(this, "com.example.notepad");
    arrayOfCallSite[1].callCurrent(this, Integer.valueOf(33));
    arrayOfCallSite[2].callCurrent(this, new DefaultConfigClosure(this, getThisObject()));
    arrayOfCallSite[3].callCurrent(this, new BuildTypesClosure(this, getThisObject()));
    arrayOfCallSite[4].callCurrent(this, new CompileOptionsClosure(this, getThisObject()));
    arrayOfCallSite[5].callCurrent(this, new KotlinOptionsClosure(this, getThisObject()));
    return arrayOfCallSite[6].callCurrent(this, new BuildFeaturesClosure(this, getThisObject()));
  }
  
  @Generated
  public Object doCall() throws Throwable {
    $getCallSiteArray();
    return doCall(null);
  }
  
  protected MetaClass $getStaticMetaClass() {
    if (getClass() != AndroidClosure.class)
      return ScriptBytecodeAdapter.initMetaClass(this); 
    ClassInfo classInfo = staticClassInfo;
    if (classInfo == null)
      staticClassInfo = classInfo = ClassInfo.getClassInfo(getClass()); 
    return classInfo.getMetaClass();
  }
  
  // Call site names, indexed as used in doCall(Object)
  private static void $createCallSiteArray_1(String[] names) {
    names[0] = "namespace";
    names[1] = "compileSdk";
    names[2] = "defaultConfig";
    names[3] = "buildTypes";
    names[4] = "compileOptions";
    names[5] = "kotlinOptions";
    names[6] = "buildFeatures";
  }
  
  private static CallSiteArray $createCallSiteArray() {
    String[] names = new String[7];
    $createCallSiteArray_1(names);
    return new CallSiteArray(AndroidClosure.class, names);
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
