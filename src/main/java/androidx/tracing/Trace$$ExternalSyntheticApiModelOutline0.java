/*
 * Creates builders for Android ad-services requests and data objects: custom audiences, audience
 * join requests, trusted bidding data, measurement deletion, web source and trigger registration,
 * and topics queries. Each method makes a new builder on every call and keeps no shared state, so
 * the methods can be called in any order.
 */
package androidx.tracing;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static CustomAudience.Builder m() {
        return new CustomAudience.Builder();
    }

    public static void m$1() {
    }

    public static void m$2() {
    }

    public static void m$3() {
    }

    public static JoinCustomAudienceRequest.Builder m_3() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder m_4() {
        return new TrustedBiddingData.Builder();
    }

    public static DeletionRequest.Builder m_5() {
        return new DeletionRequest.Builder();
    }

    /**
     * The Uri goes unchanged to the builder constructor.
     */
    public static WebSourceParams.Builder m(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    /**
     * The list and Uri are passed to the constructor in the same order; because List is a raw
     * type, its element types are not checked here.
     */
    public static WebSourceRegistrationRequest.Builder m(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }

    public static WebTriggerParams.Builder m_6(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    /**
     * Arguments are forwarded in the same order as for the source registration builder.
     */
    public static WebTriggerRegistrationRequest.Builder m_7(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    /**
     * Nothing is cached, so callers never share a builder.
     */
    public static GetTopicsRequest.Builder m_8() {
        return new GetTopicsRequest.Builder();
    }

    public static void m_9() {
    }
}
