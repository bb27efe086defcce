/*
 * Robolectric tests of the builders reached through Trace$$ExternalSyntheticApiModelOutline0. The
 * first builds ad-services objects and checks that the inputs come through: a web source
 * registration keeps its source and top-origin URIs, and a join request keeps its custom audience.
 * The second asserts that two separate calls return distinct instances.
 */
package androidx.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.adservices.common.AdTechIdentifier;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TraceApiModelOutlineTest {
    @Test
    public void buildersCarryWhatIsGiven() {
        Uri source = Uri.parse("https://ad.example/source");
        Uri destination = Uri.parse("https://app.example");
        // The registration request takes a list of source params, so one built entry is wrapped
        // with List.of.
        List<WebSourceParams> params = List.of(Trace$$ExternalSyntheticApiModelOutline0.m(source).build());
        WebSourceRegistrationRequest registration =
                Trace$$ExternalSyntheticApiModelOutline0.m(params, destination).build();
        assertEquals(source, registration.getSourceParams().get(0).getRegistrationUri());
        assertEquals(destination, registration.getTopOriginUri());

        Uri base = Uri.parse("https://buyer.example");
        // The audience gets a buyer, a name, update and bidding URIs and trusted bidding data, yet
        // only the name is checked afterward, read back through the join request.
        CustomAudience audience = Trace$$ExternalSyntheticApiModelOutline0.m()
                .setBuyer(AdTechIdentifier.fromString("buyer.example"))
                .setName("shoes")
                .setDailyUpdateUri(base)
                .setBiddingLogicUri(base)
                .setTrustedBiddingData(Trace$$ExternalSyntheticApiModelOutline0.m_4()
                        .setTrustedBiddingUri(base).setTrustedBiddingKeys(List.of("k")).build())
                .build();
        JoinCustomAudienceRequest join = Trace$$ExternalSyntheticApiModelOutline0.m_3().setCustomAudience(audience).build();
        assertEquals("shoes", join.getCustomAudience().getName());
    }

    @Test
    public void callsNeverShareABuilder() {
        // assertNotSame compares references, so two equal-looking builders still pass if they are
        // separate objects.
        assertNotSame(Trace$$ExternalSyntheticApiModelOutline0.m(), Trace$$ExternalSyntheticApiModelOutline0.m());
    }
}
