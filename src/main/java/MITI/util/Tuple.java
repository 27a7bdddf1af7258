package MITI.util;

/** Two values returned together. */
public class Tuple<A, B>
{
	public A obj1;
	public B obj2;

	public Tuple(A obj1, B obj2)
	{
		this.obj1 = obj1;
		this.obj2 = obj2;
	}
}
