/*
 * Checks that GspCustomerSupportAgent, once initialised, passes the game user id on to
 * HEJiraParams, reports no module info, and that its three feedback entry points start no
 * activity.
 */
package com.misarel.gsp.android.customersupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.misarel.gsp.android.HEJiraParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GspCustomerSupportAgentTest {

    @Test
    public void customerSupportCallsRunAndKeepTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GspCustomerSupportAgent agent = GspCustomerSupportAgent.getInstance();
        agent.init(app);
        agent.setGameUserId("u3");
        assertEquals("u3", HEJiraParams.getInstace().getUid());
        assertNull(agent.moduleInfo());

        // Feedback (Jira) is not supported in this build: the screens do not open.
        agent.showJiraDialog(app);
        agent.showJiraFeedbackActivity(app);
        agent.showJiraFeedbackInboxActivity(app);
        // Null here means none of the three calls started an activity on the application.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
