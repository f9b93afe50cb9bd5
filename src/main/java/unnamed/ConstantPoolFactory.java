/*
 * Contract for building pool entries. Each new… method turns tags, kinds, class, member and method
 * names or strings into a StringSettings, and resolveEntry looks such a reference up in a
 * BaseList2 to give a SettingsAccess.
 */
package unnamed;

public interface ConstantPoolFactory {

   StringSettings newMemberRef(int tag, String className, String memberName);

   SettingsAccess resolveEntry(StringSettings reference, BaseList2 constantPool);

   StringSettings newStringList(String[] strings);

   StringSettings newUtf8(String text);

   StringSettings newFieldRef(int kind, String className, String memberName);

   StringSettings newNameType(int tag, String methodName, String methodType);

   StringSettings newClassRef(String className);

   StringSettings newInvokeRef(int kind, String className, String methodName);

   StringSettings newBootstrap(int methodRef, String className, String methodArgs, String methodName);

   StringSettings newDynamic(int reference, int name, String methodRef, String type);
}
