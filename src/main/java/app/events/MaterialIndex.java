package app.events;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Material;

/**
 * Builds an int table with one slot per Material value. Each of up to 22 materials gets a code
 * from 1 to 22, at the index its linked call returns. All other slots stay 0.
 */
class MaterialIndex {
  static int[] materialIds;
  
  static {
    // The length comes from the Material values array, so every index the linked calls return must
    // be below that length. A new int array is all zeros, so 0 means "no code assigned".
    ReflectiveLinker.setStaticField(2051182473, new int[((Material[]) materialValues()).length]);
    // Each assignment has its own try, so a NoSuchFieldError for one material only leaves that
    // slot at 0. The assignments after it still run. The numbers 1 to 22 are fixed codes, so
    // reordering or renumbering these blocks changes what readers of the table see.
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId1((Material)ReflectiveLinker.getStaticField(-745566318))] = 1;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId2((Material)ReflectiveLinker.getStaticField(1058312080))] = 2;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId3((Material)ReflectiveLinker.getStaticField(1710133141))] = 3;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId4((Material)ReflectiveLinker.getStaticField(-12939378))] = 4;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId5((Material)ReflectiveLinker.getStaticField(667193211))] = 5;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId6((Material)ReflectiveLinker.getStaticField(-689533060))] = 6;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId7((Material)ReflectiveLinker.getStaticField(-774729839))] = 7;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId8((Material)ReflectiveLinker.getStaticField(1235062650))] = 8;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId9((Material)ReflectiveLinker.getStaticField(-799436969))] = 9;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId10((Material)ReflectiveLinker.getStaticField(1009618776))] = 10;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId11((Material)ReflectiveLinker.getStaticField(-783249571))] = 11;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId12((Material)ReflectiveLinker.getStaticField(-2044817578))] = 12;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId13((Material)ReflectiveLinker.getStaticField(1070108515))] = 13;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId14((Material)ReflectiveLinker.getStaticField(-187723932))] = 14;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId15((Material)ReflectiveLinker.getStaticField(1949994841))] = 15;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId16((Material)ReflectiveLinker.getStaticField(-489058462))] = 16;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId17((Material)ReflectiveLinker.getStaticField(1701810015))] = 17;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId18((Material)ReflectiveLinker.getStaticField(-383414432))] = 18;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId19((Material)ReflectiveLinker.getStaticField(-58421403))] = 19;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId20((Material)ReflectiveLinker.getStaticField(-1296265378))] = 20;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId21((Material)ReflectiveLinker.getStaticField(-1227649141))] = 21;
    } catch (NoSuchFieldError ignored) {}
    
    try {
      ((int[])ReflectiveLinker.getStaticField(2051182473)) [materialId22((Material)ReflectiveLinker.getStaticField(-372863092))] = 22;
    } catch (NoSuchFieldError ignored) {}
  }
  
  // Bootstrap for the call sites below: the call-site name is a base-32 number that ReflectiveLinker resolves to a method.
  private static Object bootstrap(Object lookup, Object name, Object type) {
    try {
      if (false)
        throw (ClassNotFoundException) null;
      // asType adapts the reflected method to the exact type the call site asked for. A
      // ConstantCallSite keeps that target for good, so each slot links only once.
      return new ConstantCallSite(((MethodHandles.Lookup)lookup)
          .unreflect(ReflectiveLinker.findMethod(Integer.valueOf((String)name, 32)))
          .asType((MethodType)type));
    } catch (ClassNotFoundException|IllegalAccessException e) {
      // Wrapping in BootstrapMethodError turns the checked failure into a LinkageError. The
      // callers catch and cache that type.
      throw new BootstrapMethodError(e);
    } 
  }
  
  private static Object materialValues() {
    // Slot 0 holds the call site for the values lookup. It is linked lazily on first use.
    CallSiteCell cell = CallSiteCell.cells.get(0);
    if (cell == null)
      try {
        // The name string is handed to bootstrap unchanged, which reads it as a base-32
        // number.
        cell = CallSiteCell.keep(0, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1h4p3sk", materialsType()), null);
      } catch (LinkageError e) {
        // A linkage failure is cached as well. Every later call rethrows the same error and never
        // retries linking.
        cell = CallSiteCell.keep(0, null, e);
      }  
    try {
      // invokeExact needs the call type to match materialsType exactly, which is no arguments and
      // an Object result. The cast to Object is what gives it that type.
      return (Object)((CallSite)cell.get()).getTarget().invokeExact();
    } catch (Throwable failure) {
      // pass rethrows the original Throwable as is. The type argument only satisfies the compiler,
      // and nothing is wrapped.
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static MethodHandle bootstrapHandle() {
    // Slot 1 holds the bootstrap handle that every call site in this class shares. It is resolved
    // once.
    CallSiteCell cell = CallSiteCell.cells.get(1);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(1, MethodHandles.lookup().findStatic(MaterialIndex.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException e) {
        // A reflective failure is converted to a LinkageError so the cell can store it and get()
        // can rethrow it.
        cell = CallSiteCell.keep(1, null, CallSiteCell.failure(e));
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(1, null, e);
      }  
    return (MethodHandle)cell.get();
  }
  
  private static MethodType bootstrapType() {
    // Three Object parameters must match bootstrap's declared signature exactly, or findStatic fails. The
    // lookup is passed as a plain Object for that reason.
    Class<?>[] parameters = {Object.class, Object.class, Object.class};
    return MethodType.methodType(Object.class, parameters);
  }
  
  private static MethodType materialsType() {
    // No parameters and an Object result. This must stay identical to the cast and arguments used
    // at the invokeExact call.
    Class<?>[] parameters = {};
    return MethodType.methodType(Object.class, parameters);
  }
  
  private static int materialId1(Object value) {
    // Slots 2 to 23 belong to materialId1 through materialId22, one slot each. They all link the
    // same name and type but cache independently.
    CallSiteCell cell = CallSiteCell.cells.get(2);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(2, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(2, null, e);
      }  
    try {
      // The parameter is declared Object, so the exact call type is (Object)int, which matches
      // materialIdType. Narrowing the parameter type would break invokeExact.
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static MethodType materialIdType() {
    // One Object parameter and an int result. Every materialIdN call site is linked with this
    // type.
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(int.class, parameters);
  }
  
  private static int materialId2(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(3);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(3, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(3, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId3(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(4);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(4, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(4, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId4(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(5);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(5, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(5, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId5(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(6);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(6, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(6, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId6(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(7);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(7, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(7, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId7(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(8);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(8, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(8, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId8(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(9);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(9, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(9, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId9(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(10);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(10, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(10, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId10(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(11);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(11, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(11, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId11(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(12);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(12, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(12, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId12(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(13);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(13, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(13, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId13(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(14);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(14, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(14, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId14(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(15);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(15, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(15, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId15(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(16);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(16, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(16, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId16(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(17);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(17, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(17, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId17(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(18);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(18, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(18, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId18(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(19);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(19, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(19, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId19(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(20);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(20, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(20, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId20(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(21);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(21, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(21, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId21(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(22);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(22, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(22, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  private static int materialId22(Object value) {
    CallSiteCell cell = CallSiteCell.cells.get(23);
    if (cell == null)
      try {
        cell = CallSiteCell.keep(23, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "1egn3sf", materialIdType()), null);
      } catch (LinkageError e) {
        cell = CallSiteCell.keep(23, null, e);
      }  
    try {
      return (int)((CallSite)cell.get()).getTarget().invokeExact(value);
    } catch (Throwable failure) {
      throw CallSiteCell.<IllegalStateException>pass(failure);
    } 
  }
  
  // Caches each linked value (or the linkage error) once per slot.
  private static final class CallSiteCell {
    /**
     * 24 slots: 0 for the values call, 1 for the bootstrap handle, and 2 to 23 for the 22 material
     * lookups. A new index needs a larger array.
     */
    static final AtomicReferenceArray<CallSiteCell> cells = new AtomicReferenceArray<>(24);
    
    /**
     * Exactly one of value or error is meaningful. For an error cell, value is null.
     */
    final Object value;
    
    final LinkageError error;
    
    CallSiteCell(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }
    
    /**
     * Only the first thread to store into an empty slot wins. A racing thread's result is dropped,
     * and it reads back the winner's cell, so all threads share one value or one error.
     */
    static CallSiteCell keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new CallSiteCell(value, error));
      return cells.get(cell);
    }
    
    Object get() {
      // A failed slot throws the same cached error instance on every call.
      if (this.error != null)
        throw this.error; 
      return this.value;
    }
    
    /**
     * arguments are the lookup, the name and the requested type, so arguments[2] is the type being
     * checked.
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object value = bootstrap.invokeWithArguments(arguments);
        // The bootstrap must return a CallSite. Its target type must equal the requested type
        // exactly, or the caller's invokeExact would fail later.
        if (!(value instanceof CallSite))
          throw new ClassCastException(); 
        if (!((CallSite)value).getTarget().type().equals(arguments[2]))
          throw new WrongMethodTypeException(); 
        return value;
      } catch (Error error) {
        // Errors such as BootstrapMethodError pass through unchanged. Any other throwable is
        // wrapped so callers only ever see LinkageError.
        throw error;
      } catch (Throwable throwable) {
        throw new BootstrapMethodError(throwable);
      } 
    }
    
    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        // The bootstrap must take at least two parameters, and the first must be a Lookup.
        // Otherwise it is rejected before being invoked.
        if (bootstrap.type().parameterCount() < 2 || bootstrap
          .type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError(); 
        // Passing the result through identity on arguments[2] casts it to the requested class. A
        // mismatch ends up as a BootstrapMethodError.
        return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable throwable) {
        throw new BootstrapMethodError(throwable);
      } 
    }
    
    static LinkageError failure(ReflectiveOperationException e) {
      // An existing LinkageError cause is returned as is rather than wrapped again.
      if (e.getCause() instanceof LinkageError)
        return (LinkageError)e.getCause(); 
      // IncompatibleClassChangeError is the fallback. The checks below swap in the matching error
      // for access, method and field failures.
      LinkageError error = new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException)
        error = new IllegalAccessError(e.getMessage()); 
      if (e instanceof NoSuchMethodException)
        error = new NoSuchMethodError(e.getMessage()); 
      if (e instanceof NoSuchFieldException)
        error = new NoSuchFieldError(e.getMessage()); 
      // The new error is chained to the original cause when there is one, and otherwise to the
      // reflective exception itself.
      error.initCause((e.getCause() == null) ? e : e.getCause());
      return error;
    }
    
    static <T extends Throwable> RuntimeException pass(Throwable failure) throws T {
      // Unchecked cast of a generic type: this throws the Throwable without declaring it. It never
      // returns, so callers write "throw pass(...)" to end the statement.
      throw (T)failure;
    }
  }
}
