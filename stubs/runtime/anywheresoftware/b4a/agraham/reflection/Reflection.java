// Stand-in for B4A's Reflection library: calls a method of its Target by name.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	public Object RunMethod2(String method, String argument, String type) throws Exception {
		return Target.getClass().getMethod(method, Class.forName(type)).invoke(Target, argument);
	}
}
