// Stand-in for the ixrevan SNS SDK's service locator (com.ixrevan.sns.core.ServiceLocator; missing from the vendored SDK):
// what the SDK's use cases and screens take from it: its repositories, the launch's settings, the SDK's Gson and flow
// name. Java, so the vendored files' two call forms (serviceLocator.commonRepository, getDataRepository()) both read it.
package com.ixrevan.sns.core;

import com.google.gson.Gson;
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository;
import com.ixrevan.sns.core.data.source.common.CommonRepository;
import settings.SettingsRepository;

public interface ServiceLocator {
    CommonRepository getCommonRepository();

    /** The repository the status screens read the applicant's data from: the common one. */
    CommonRepository getDataRepository();

    SettingsRepository getSettingsRepository();

    ApplicantRepository getApplicantRepository();

    SdkConfig getSdkConfig();

    Gson getGson();

    String getFlowName();

    /** The country of the SDK's locale: the localized document names are read for it. */
    default String getCountryKey() {
        return getSdkConfig().getLocale().getCountry();
    }
}
