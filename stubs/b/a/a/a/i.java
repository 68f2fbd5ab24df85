// Stand-in for the billing library's consume listener: gets the result and the purchase token.
package b.a.a.a;

public interface i {
    void a(g result, String purchaseToken);
}
