// Stand-in for an ads SDK value type that is only passed around as a plain object.
package b.c.b.a.e.a;

public class x02 {
}
