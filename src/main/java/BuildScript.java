/*
 * Runs a Gradle project script through Groovy dynamic dispatch: run() builds an AndroidClosure and
 * then a DependenciesClosure, both bound to this script, and passes each to the call site named
 * android, then dependencies. Call sites are looked up by index in a CallSiteArray kept in a
 * static SoftReference and rebuilt on demand. The constructor fills that cache before run() uses
 * it.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
  private static final String originalClassName = "_BuildScript_";
  
  private static final String signature = "304845357b04ef370302f59e1a9e0ec8";
  
  private static ClassInfo staticClassInfo;
  
  public static transient boolean __$stMC;
  
  private static SoftReference callSiteArray;
  
  public String getOriginalClassName() {
    return originalClassName;
  }
  
  public String getContentHash() {
    return signature;
  }
  
  public BuildScript() {
    super();
    $getCallSiteArray();
  }
  
  public Object run() {
    CallSite[] arrayOfCallSite = $getCallSiteArray();
    try {
      // Indexes must match $createCallSiteArray_1, where 0 is android and 1 is dependencies.
      arrayOfCallSite[0].callCurrent(this, new AndroidClosure(this, this));
      return arrayOfCallSite[1].callCurrent(this, new DependenciesClosure(this, this));
    } catch (Throwable t) {
      // run() declares no checked exceptions, so any Throwable from the closures leaves through
      // UncheckedException.
      throw UncheckedException.throwAsUncheckedException(t);
    }
  }
  
  protected MetaClass $getStaticMetaClass() {
    // Subclasses take the runtime's general meta-class path, and only this exact class uses the
    // cached ClassInfo.
    if (getClass() != BuildScript.class)
      return ScriptBytecodeAdapter.initMetaClass(this); 
    ClassInfo classInfo = staticClassInfo;
    if (classInfo == null)
      staticClassInfo = classInfo = ClassInfo.getClassInfo(getClass()); 
    return classInfo.getMetaClass();
  }
  
  // Call site names, indexed as used in run()
  private static void $createCallSiteArray_1(String[] names) {
    names[0] = "android";
    names[1] = "dependencies";
  }
  
  private static CallSiteArray $createCallSiteArray() {
    // Length must be the highest index used in run() plus one, here 1 + 1 = 2.
    String[] names = new String[2];
    $createCallSiteArray_1(names);
    return new CallSiteArray(BuildScript.class, names);
  }
  
  // Call sites are cached softly and rebuilt once collected
  private static CallSite[] $getCallSiteArray() {
    CallSiteArray array;
    // The referent is read once inside the condition, so a collection after the check cannot hand
    // back null.
    if (callSiteArray == null || (array = (CallSiteArray) callSiteArray.get()) == null) {
      array = $instrumentedCallSiteArray();
      callSiteArray = new SoftReference<>(array);
    } 
    return array.array;
  }
  
  private static CallSiteArray $instrumentedCallSiteArray() {
    CallSiteArray array = $createCallSiteArray();
    // Instrumentation runs before caching, so a rebuilt array is instrumented again.
    Instrumented.groovyCallSites(array);
    return array;
  }
}
