// Stand-in for the fendatia CBR SDK's common repository (ru.fendatia.cbr.internal.core.data.source.common.CommonRepository;
// missing from the vendored SDK): the screens' view models are built on it and call none of its members.
package ru.fendatia.cbr.internal.core.data.source.common

interface CommonRepository
