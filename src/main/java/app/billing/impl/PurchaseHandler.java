/*
 * Runs one in-app purchase flow for an activity. Constructing it builds a BillingManager wired to
 * this object, and its callbacks then move through connection, purchase lookup, buy-flow launch
 * and acknowledgement. After connection, onConnected queries "inapp" purchases and passes any
 * "calculator_ad_removal" item to handlePurchase. handlePurchase then either reports the purchase
 * to the BillingHost, calls show(), or sends it to onPurchased for acknowledgement. onSkuDetails
 * checks the client's flags against the flow parameters, builds an extras Bundle, waits up to 5000
 * ms for the request and starts ProxyBillingActivity with the returned PendingIntent; outcomes
 * that neither start it nor return early reach client.b.
 */
package app.billing.impl;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.billing.api.BillingHost;
import app.calculator.core.storage.PreferenceStore;
import app.util.TextHelper;

import b.a.a.a.i0;
import b.a.a.a.j;
import b.a.a.a.l;
import b.a.a.a.m0;
import b.a.a.a.o;
import b.a.a.a.p;
import b.a.a.a.q;
import b.a.a.a.r;
import b.a.a.a.x;
import b.c.b.a.e.e.b_2;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PurchaseHandler
  implements SkuDetailsListener.SkuDetailsCallback, PurchaseUpdateListener.PurchaseCallback, BillingManager.ConnectedCallback, ConsumeHandler.ConsumeCallback
{
  /**
   * The host supplies the activity in the constructor and receives retry, show, hide and
   * onPurchased calls from this class.
   */
  public final BillingHost callback;
  public final Activity activity;
  /**
   * Built in the constructor with a PurchaseUpdateListener over this object and with this as its
   * connected callback; each method fetches the client from it on every call.
   */
  public final BillingManager billingHelper;
  
  /**
   * Wraps the purchase in a PurchaseRecord and acknowledges it only when its state is 1 and its
   * JSON has "acknowledged" false; a missing key counts as acknowledged. The token is then always
   * stored and the host told to retry.
   */
  @Override
  public void onPurchased(j purchase)
  {
    PurchaseRecord record = new PurchaseRecord(this.billingHelper, purchase);
    j purchasedItem = record.purchasedItem;
    // Acknowledge a purchased item that has not been acknowledged yet
    if ((purchasedItem.a() == 1) && (!purchasedItem.c.optBoolean("acknowledged", true)))
    {
      String token = purchasedItem.b();
      // A null token throws here, before the token is stored or retry is called.
      if (token == null) {
        throw new IllegalArgumentException("Purchase token must be set");
      }
      b.a.a.a.a_2 acknowledgeParams = new b.a.a.a.a_2(null);
      acknowledgeParams.a = token;
      b.a.a.a.c_2 baseClient = record.client.getClient();
      AcknowledgeListener acknowledgeListener = new AcknowledgeListener(record);
      b.a.a.a.d client = (b.a.a.a.d) baseClient;
      // Each failed check hands a fixed result straight to the listener without sending anything;
      // only when all pass is i0 submitted with a 30000 ms limit and m0 built around the same
      // listener, and a null Future gives the listener client.e().
      if (!client.a())
      {
        acknowledgeListener.a(x.l);
      }
      else if (TextUtils.isEmpty(acknowledgeParams.a))
      {
        b_2.h("BillingClient", "Please provide a valid purchase token.");
        acknowledgeListener.a(x.i);
      }
      else if (!client.l)
      {
        acknowledgeListener.a(x.b_4);
      }
      else if ((Future) client.c(new i0(client, acknowledgeParams, acknowledgeListener), 30000L, new m0(acknowledgeListener)) == null)
      {
        acknowledgeListener.a(client.e());
      }
    }
    // The token is stored and committed even when no acknowledgement was sent, and this happens
    // before the host is told to retry.
    PreferenceStore.INSTANCE.putString("token", purchase.b());
    PreferenceStore.editor.commit();
    this.callback.retry();
  }
  
  /**
   * Each rejected capability check sets result and falls through to client.b(result) at the end,
   * while the response-code, success and timeout paths return early.
   */
  @Override
  public void onSkuDetails(l details, b.a.a.a.f params)
  {
    Activity localActivity = this.activity;
    b.a.a.a.c_2 baseClient = this.billingHelper.getClient();
    b.a.a.a.d client = (b.a.a.a.d) baseClient;
    b.a.a.a.g result;
    if (client.a())
    {
      ArrayList<l> skuList = new ArrayList<>();
      skuList.addAll(params.g);
      // get(0) needs a non-empty params.g; SkuDetailsListener builds it with exactly one item.
      l firstSku = skuList.get(0);
      String skuType = firstSku.b();
      // A "subs" type needs client.h, and a non-null params.c (an update) needs client.i.
      if ((skuType.equals("subs")) && (!client.h))
      {
        b_2.h("BillingClient", "Current client doesn't support subscriptions.");
        result = x.n;
      }
      else
      {
        int isUpdate;
        if (params.c != null) {
          isUpdate = 1;
        } else {
          isUpdate = 0;
        }
        if ((isUpdate != 0) && (!client.i))
        {
          b_2.h("BillingClient", "Current client doesn't support subscriptions update.");
          result = x.o;
        }
        else
        {
          ArrayList<l> flowSkus = params.g;
          // Drops to 0 at the first SKU whose c() is empty. With SkuDetailsListener's params (h
          // false, a, b and e null, f 0), hasExtraParams equals this value, so a SKU with a
          // package name requires client.j.
          int allHavePackage = 1;
          for (int index = 0; index < flowSkus.size(); index++)
          {
            if (flowSkus.get(index).c().isEmpty())
            {
              allHavePackage = 0;
              break;
            }
          }
          int hasExtraParams;
          if ((!params.h) && (params.b == null) && (params.a == null) && (params.e == null) && (params.f == 0) && (allHavePackage == 0)) {
            hasExtraParams = 0;
          } else {
            hasExtraParams = 1;
          }
          if ((hasExtraParams != 0) && (!client.j))
          {
            b_2.h("BillingClient", "Current client doesn't support extra params for buy intent.");
            result = x.h;
          }
          else
          {
            // Builds a label only for the log lines; two SKUs give "A, B", with the separator
            // added only before items that are not last.
            String skus = "";
            for (int index = 0; index < skuList.size(); index++)
            {
              String prefix = String.valueOf(skus);
              String item = String.valueOf(skuList.get(index));
              skus = TextHelper.joinStrings(item.length() + prefix.length(), prefix, item);
              if (index < skuList.size() - 1) {
                skus = String.valueOf(skus).concat(", ");
              }
            }
            b_2.e("BillingClient", new StringBuilder(skuType.length() + TextHelper.offsetByLength(skus, 41))
              .append("Constructing buy intent for ").append(skus)
              .append(", item type: ").append(skuType).toString());
            Callable callable;
            // With client.j, p gets the extras Bundle; otherwise o is used when params.c is set,
            // and r for a plain purchase.
            if (client.j)
            {
              boolean bool = client.l;
              boolean bool2 = client.p;
              String libraryVersion = client.b_4;
              Bundle extras = new Bundle();
              extras.putString("playBillingLibraryVersion", libraryVersion);
              int prorationMode = params.f;
              // Optional keys are added only when set, so a zero proration mode or empty strings
              // leave them out of the Bundle.
              if (prorationMode != 0) {
                extras.putInt("prorationMode", prorationMode);
              }
              if (!TextUtils.isEmpty(params.b)) {
                extras.putString("accountId", params.b);
              }
              if (!TextUtils.isEmpty(params.e)) {
                extras.putString("obfuscatedProfileId", params.e);
              }
              if (params.h) {
                extras.putBoolean("vr", true);
              }
              if (!TextUtils.isEmpty(params.c)) {
                extras.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[] { params.c })));
              }
              if (!TextUtils.isEmpty(params.d)) {
                extras.putString("oldSkuPurchaseToken", params.d);
              }
              // enablePendingPurchases is sent only when client.l and client.p are both true.
              if ((bool) && (bool2)) {
                extras.putBoolean("enablePendingPurchases", true);
              }
              if (!firstSku.b.optString("skuDetailsToken").isEmpty()) {
                extras.putString("skuDetailsToken", firstSku.b.optString("skuDetailsToken"));
              }
              if (!TextUtils.isEmpty(firstSku.c())) {
                extras.putString("skuPackageName", firstSku.c());
              }
              if (!TextUtils.isEmpty(client.r)) {
                extras.putString("accountName", client.r);
              }
              // The first SKU goes to p as firstSku, so only the second and later SKUs' a() values
              // go into additionalSkus; three SKUs give a list of two.
              if (skuList.size() > 1)
              {
                ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                for (int index = 1; index < skuList.size(); index++) {
                  additionalSkus.add(skuList.get(index).a());
                }
                extras.putStringArrayList("additionalSkus", additionalSkus);
              }
              // Request API version depends on client capabilities
              int apiVersion = 6;
              // client.l takes precedence and gives 9 even when params.h is set; params.h alone
              // gives 7, and neither leaves 6.
              if (client.l) {
                apiVersion = 9;
              } else if (params.h) {
                apiVersion = 7;
              }
              callable = new p(client, apiVersion, firstSku, skuType, params, extras);
            }
            else if (isUpdate != 0)
            {
              callable = new o(client, params, firstSku);
            }
            else
            {
              callable = new r(client, firstSku, skuType);
            }
            // The same 5000 ms limit is passed to client.c and to future.get, so a slow response
            // ends in the timeout branch.
            Future future = client.c(callable, 5000L, null);
            try
            {
              Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
              int responseCode = b_2.a(response, "BillingClient");
              String debugMessage = b_2.g(response, "BillingClient");
              // A nonzero code is packed with the debug message into a result and delivered with a
              // null list through client.d_3.b_4.a, not through client.b.
              if (responseCode != 0)
              {
                b_2.h("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ")
                  .append(responseCode).toString());
                b.a.a.a.g.a_2 resultBuilder = b.a.a.a.g.a();
                resultBuilder.a = responseCode;
                resultBuilder.b = debugMessage;
                b.a.a.a.g failure = resultBuilder.a();
                client.d_3.b_4.a.a(failure, null);
                return;
              }
              // The proxy activity gets client.s as its result receiver along with the BUY_INTENT
              // PendingIntent from the response.
              Intent intent = new Intent(localActivity, ProxyBillingActivity.class);
              intent.putExtra("result_receiver", client.s);
              intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
              localActivity.startActivity(intent);
              return;
            }
            catch (TimeoutException | CancellationException e)
            {
              b_2.h("BillingClient", new StringBuilder(TextHelper.offsetByLength(skus, 68))
                .append("Time out while launching billing flow: ; for sku: ").append(skus)
                .append("; try to reconnect").toString());
              // A timeout or cancellation reports x.m and returns. Any other exception is only
              // logged and falls through to report x.l.
              client.b(x.m);
              return;
            }
            catch (Exception e)
            {
              b_2.h("BillingClient", new StringBuilder(TextHelper.offsetByLength(skus, 69))
                .append("Exception while launching billing flow: ; for sku: ").append(skus)
                .append("; try to reconnect").toString());
            }
            result = x.l;
          }
        }
      }
    }
    else
    {
      result = x.l;
    }
    client.b(result);
  }
  
  /**
   * Waits up to 5000 ms for the "inapp" query. Every failure path builds a j.a_2 with a null list,
   * which the loop below treats as having no purchases.
   */
  @Override
  public void onConnected()
  {
    b.a.a.a.c_2 baseClient = this.billingHelper.getClient();
    b.a.a.a.d client = (b.a.a.a.d) baseClient;
    j.a_2 purchases;
    if (!client.a())
    {
      purchases = new j.a_2(x.l, null);
    }
    else if (TextUtils.isEmpty("inapp"))
    {
      b_2.h("BillingClient", "Please provide a valid SKU type.");
      purchases = new j.a_2(x.g_2, null);
    }
    else
    {
      Future future = client.c(new q(client, "inapp"), 5000L, null);
      try
      {
        purchases = (j.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
      }
      catch (TimeoutException | CancellationException e)
      {
        purchases = new j.a_2(x.m, null);
      }
      catch (Exception e)
      {
        purchases = new j.a_2(x.j, null);
      }
    }
    List<j> purchaseList = purchases.a;
    j adRemovalPurchase = null;
    if ((purchaseList != null) && (purchaseList.size() > 0))
    {
      Iterator<j> iterator = purchaseList.iterator();
      while (iterator.hasNext())
      {
        j candidate = iterator.next();
        // Only the first entry whose productId is "calculator_ad_removal" is handled; other
        // products are ignored.
        if ("calculator_ad_removal".equals(candidate.c.optString("productId")))
        {
          adRemovalPurchase = candidate;
          break;
        }
      }
    }
    if (adRemovalPurchase != null)
    {
      handlePurchase(adRemovalPurchase);
    }
  }
  
  /**
   * State 1 with "acknowledged" false goes through onPurchased, and state 1 already acknowledged
   * goes to the host's onPurchased. State 2 calls show(), and any other state does nothing.
   */
  public void handlePurchase(j purchase)
  {
    int state = purchase.a();
    if (state != 1)
    {
      if (state == 2) {
        this.callback.show();
      }
    }
    else if (!purchase.c.optBoolean("acknowledged", true)) {
      onPurchased(purchase);
    } else {
      this.callback.onPurchased(purchase);
    }
  }
  
  /**
   * The activity is read from the host before BillingManager is built, because the manager takes
   * it as an argument.
   */
  public PurchaseHandler(BillingHost callBack)
  {
    this.callback = callBack;
    this.activity = callBack.getActivity();
    this.billingHelper = new BillingManager(this.activity, new PurchaseUpdateListener(this), this);
  }
  
  /**
   * onItemNotOwned and onConsumed both just tell the host to hide.
   */
  @Override
  public void onItemNotOwned()
  {
    this.callback.hide();
  }
  
  @Override
  public void onConsumed()
  {
    this.callback.hide();
  }
}
