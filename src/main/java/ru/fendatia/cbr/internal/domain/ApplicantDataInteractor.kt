// Stand-in for the fendatia CBR SDK's applicant data interactor (ru.fendatia.cbr.internal.domain.ApplicantDataInteractor;
// missing from the vendored SDK; in the app's sources, as it is built on the SDK's ServiceLocator): the applicant data
// screen's access to the SDK's services; nothing calls its members.
package ru.fendatia.cbr.internal.domain

import ru.fendatia.cbr.internal.core.ServiceLocator

class ApplicantDataInteractor(val serviceLocator: ServiceLocator)
