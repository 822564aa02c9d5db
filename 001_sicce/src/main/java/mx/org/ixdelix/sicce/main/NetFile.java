/*
 * Declares an entry point whose main method has an empty body and does nothing when run.
 */
package mx.org.ixdelix.sicce.main;

public class NetFile {
	public static void main(String[] args)
	{
	  }
}
