/*
 * Holds fixed in-memory lists of link entries in four groups and exposes each list as a read-only
 * flow. Each entry carries an English title, a second title and two URLs, one under an /en/ path
 * and one under an /ar/ path, except the last visit entry, whose two URLs are identical. The lists
 * are built once, when the object is first accessed, and nothing here writes to them again. A
 * collector therefore receives the current list at once and never a later emission.
 */
package app.common.data.util

import app.common.data.model.FakeWebView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * As a singleton, its four flows are shared by every caller in the process, and all collectors see
 * the same list instances.
 */
object Fake {
    /**
     * A StateFlow is used so that a new collector immediately receives these three entries instead
     * of waiting for an emission.
     */
    private val newsItems = MutableStateFlow(
        listOf(
            FakeWebView(
                "Gallery",
                "الصور",
                "https://gsr23.tra.gov.eg/en/newsroom/gallery/",
                "https://gsr23.tra.gov.eg/ar/%d8%a7%d9%84%d9%85%d8%b1%d9%83%d8%b2-%d8%a7%d9%84%d8%a5%d8%b9%d9%84%d8%a7%d9%85%d9%8a/%d8%a7%d9%84%d8%b5%d9%88%d8%b1/"
            ),
            FakeWebView(
                "News",
                "الأخبار",
                "https://gsr23.tra.gov.eg/en/newsroom/news/",
                "https://gsr23.tra.gov.eg/ar/%d8%a7%d9%84%d9%85%d8%b1%d9%83%d8%b2-%d8%a7%d9%84%d8%a5%d8%b9%d9%84%d8%a7%d9%85%d9%8a/%d8%a7%d9%84%d8%a3%d8%ae%d8%a8%d8%a7%d8%b1/"
            ),
            FakeWebView(
                "Press Releases",
                "البيانات الصحفية",
                "https://gsr23.tra.gov.eg/en/newsroom/press-releases/",
                "https://gsr23.tra.gov.eg/ar/%d8%a7%d9%84%d9%85%d8%b1%d9%83%d8%b2-%d8%a7%d9%84%d8%a5%d8%b9%d9%84%d8%a7%d9%85%d9%8a/%d8%a7%d9%84%d8%a8%d9%8a%d8%a7%d9%86%d8%a7%d8%aa-%d8%a7%d9%84%d8%b5%d8%ad%d9%81%d9%8a%d8%a9/"
            ),
        )
    )
    /**
     * Two entries, held the same way as the news list.
     */
    private val venueItems = MutableStateFlow(
        listOf(
            FakeWebView(
                "Location",
                "الموقع",
                "https://gsr23.tra.gov.eg/en/the-veneu/location/",
                "https://gsr23.tra.gov.eg/ar/%d9%85%d9%82%d8%b1-%d8%a7%d9%84%d9%85%d8%a4%d8%aa%d9%85%d8%b1/%d8%a7%d9%84%d9%85%d9%88%d9%82%d8%b9/"
            ),
            FakeWebView(
                "Floor Plan",
                "خريطة المؤتمر",
                "https://gsr23.tra.gov.eg/en/the-veneu/floorplan/",
                "https://gsr23.tra.gov.eg/ar/%d9%85%d9%82%d8%b1-%d8%a7%d9%84%d9%85%d8%a4%d8%aa%d9%85%d8%b1/%d8%ae%d8%b1%d9%8a%d8%b7%d8%a9-%d8%a7%d9%84%d9%85%d8%a4%d8%aa%d9%85%d8%b1/"
            ),
        )
    )
    /**
     * Five entries; the last one gives both language fields the same address, so choosing by
     * language makes no difference for it.
     */
    private val visitsItems = MutableStateFlow(
        listOf(
            FakeWebView(
                "Visa",
                "التأشيرة",
                "https://gsr23.tra.gov.eg/en/your-visit/visa/",
                "https://gsr23.tra.gov.eg/ar/%d8%b2%d9%8a%d8%a7%d8%b1%d8%aa%d9%83/%d8%a7%d9%84%d8%aa%d8%a3%d8%b4%d9%8a%d8%b1%d8%a9/"
            ),
            FakeWebView(
                "Accommodation",
                "الإقامة",
                "https://gsr23.tra.gov.eg/en/your-visit/accommodation/",
                "https://gsr23.tra.gov.eg/ar/%d8%b2%d9%8a%d8%a7%d8%b1%d8%aa%d9%83/%d8%a7%d9%84%d8%a5%d9%82%d8%a7%d9%85%d8%a9/"
            ),
            FakeWebView(
                "Transportation",
                "المواصلات",
                "https://gsr23.tra.gov.eg/en/your-visit/transportation/",
                "https://gsr23.tra.gov.eg/ar/%d8%b2%d9%8a%d8%a7%d8%b1%d8%aa%d9%83/%d8%a7%d9%84%d9%85%d9%88%d8%a7%d8%b5%d9%84%d8%a7%d8%aa/"
            ),
            FakeWebView(
                "Important Information",
                "معلومات هامة",
                "https://gsr23.tra.gov.eg/en/your-visit/important-information/",
                "https://gsr23.tra.gov.eg/ar/%d8%b2%d9%8a%d8%a7%d8%b1%d8%aa%d9%83/%d9%85%d8%b9%d9%84%d9%88%d9%85%d8%a7%d8%aa-%d9%87%d8%a7%d9%85%d8%a9/"
            ),
            FakeWebView(
                "Experience Egypt",
                "دليلك إلى مصر",
                "https://egypt.travel/",
                "https://egypt.travel/"
            ),
        )
    )
    /**
     * Three entries; the last one links outside the host that the other two share.
     */
    private val gsrItems = MutableStateFlow(
        listOf(
            FakeWebView(
                "About GSR",
                "عن الحدث",
                "https://gsr23.tra.gov.eg/en/gsr-23/about-gsr/",
                "https://gsr23.tra.gov.eg/ar/%d8%b9%d9%86-%d8%a7%d9%84%d8%ad%d8%af%d8%ab/%d8%b9%d9%86-gsr/"
            ),
            FakeWebView(
                "Sponsors",
                "الرعاة",
                "https://gsr23.tra.gov.eg/en/gsr-23/sponsors/",
                "https://gsr23.tra.gov.eg/ar/%d8%b9%d9%86-%d8%a7%d9%84%d8%ad%d8%af%d8%ab/%d8%a7%d9%84%d8%b1%d8%b9%d8%a7%d9%87/"
            ),
            FakeWebView(
                "Official GSR-23 website",
                "موقع الاتحاد الدولي للاتصالات",
                "https://www.itu.int/itu-d/meetings/gsr-23/",
                "https://www.itu.int/itu-d/meetings/gsr-23/ar/"
            ),
        )
    )

    /**
     * Returned as Flow rather than MutableStateFlow so that callers see a read-only type.
     * Collecting a StateFlow never completes on its own, so collectors must be cancelled.
     */
    fun observeNewsItems(): Flow<List<FakeWebView>> {
        return newsItems
    }

    /**
     * Same read-only exposure as observeNewsItems, for the venue list.
     */
    fun observeVenueItems(): Flow<List<FakeWebView>> {
        return venueItems
    }

    /**
     * Same read-only exposure, for the visit list.
     */
    fun observeVisitsItems(): Flow<List<FakeWebView>> {
        return visitsItems
    }

    /**
     * Same read-only exposure, for the event list.
     */
    fun observeGsrItems(): Flow<List<FakeWebView>> {
        return gsrItems
    }
}
